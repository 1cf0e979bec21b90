package unnamed;

/** A value with a rank; higher ranks sort first. */
public final class RankedItem {
    public final Object value;
    public final int rank;

    public RankedItem(Object value, int rank) {
        this.value = value;
        this.rank = rank;
    }
}
