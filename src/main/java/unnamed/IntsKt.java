package unnamed;

public final class IntsKt {
    /** The collection's size, or 10 for another iterable. */
    public static final int sizeIntObj(Iterable<?> iterable) {
        return CollectionOps.sizeOrDefault(iterable);
    }
}
