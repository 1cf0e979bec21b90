package unnamed;

/** A group of composition data (slot range or node range). */
public interface Keyed {
}
