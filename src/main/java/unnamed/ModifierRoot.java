package unnamed;

/** Holder of the empty modifier under another name. */
public final class ModifierRoot {
    public static final d31 INSTANCE = d31.a;
    public static final d31 instance = d31.a;

    private ModifierRoot() {
    }
}
