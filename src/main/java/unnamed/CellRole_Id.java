package unnamed;

/** What a lock command locks to: an LTE cell, an NR cell, or an NR frequency. */
public interface CellRole_Id {
}
