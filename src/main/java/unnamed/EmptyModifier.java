package unnamed;

/** The empty modifier (the start of every chain) under this holder's names; the object is {@link ModifierCompanion#a}. */
public final class EmptyModifier {
    public static final ModifierCompanion INSTANCE = ModifierCompanion.a;
    public static final ModifierCompanion instance = ModifierCompanion.a;

    private EmptyModifier() {
    }
}
