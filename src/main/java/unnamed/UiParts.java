package unnamed;

public final class UiParts {
    private UiParts() {
    }

    public static g31 materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }
}
