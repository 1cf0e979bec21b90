package unnamed;

/** Click and toggle modifiers. */
public final class Clickables {
    private Clickables() {
    }

    public static g31 clickable(UiModifier m, boolean enabled, SemanticRole role, Object onClick) {
        return m.then(new ClickableElement(enabled, role, onClick));
    }
}
