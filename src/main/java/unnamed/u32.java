package unnamed;

/** A read-only observable value (State). */
public interface u32 {
    Object getValue();
}
