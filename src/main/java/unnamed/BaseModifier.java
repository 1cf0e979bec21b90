package unnamed;

/** The type of the empty modifier under another name. */
public interface BaseModifier extends g31 {
    ModifierCompanion INSTANCE = ModifierCompanion.a;
}
