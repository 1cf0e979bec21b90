package unnamed;

/** buildList: a builder from {@link #newBuilder}, finished by {@link #build}. */
public class Lists extends CollectionOps {
    public static final RowList newBuilder() {
        return new RowList();
    }

    public static final RowList build(RowList builder) {
        return builder;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
