package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static g31 materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }
}
