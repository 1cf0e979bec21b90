package unnamed;

/** A value with an explicit order; lower orders sort first. */
public final class OrderedEntry {
    public final Object value;
    public final int order;

    public OrderedEntry(Object value, int order) {
        this.value = value;
        this.order = order;
    }
}
