package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static g31 materializeModifier(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }
}
