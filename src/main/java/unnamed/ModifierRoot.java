package unnamed;

/** Holder of the empty modifier under another name. */
public final class ModifierRoot {
    public static final ModifierCompanion INSTANCE = ModifierCompanion.a;
    public static final ModifierCompanion instance = ModifierCompanion.a;

    private ModifierRoot() {
    }
}
