package unnamed;

/** The state of a text scan: flag bits that filters set. */
public final class FilterState {
    public int flags;
}
