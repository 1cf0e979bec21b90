package unnamed;

/** The empty modifier (the start of every chain) under this holder's names; the object is {@link d31#a}. */
public final class EmptyModifier {
    public static final d31 INSTANCE = d31.a;
    public static final d31 instance = d31.a;

    private EmptyModifier() {
    }
}
