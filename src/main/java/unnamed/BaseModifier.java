package unnamed;

/** The type of the empty modifier under another name. */
public interface BaseModifier extends UiModifier {
    ModifierCompanion INSTANCE = ModifierCompanion.a;
}
