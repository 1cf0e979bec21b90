/*
 * Appends a ClickableElement holding enabled, role and onClick to the given modifier chain through
 * then.
 */
package unnamed;

/** Click and toggle modifiers. */
public final class Clickables {
    private Clickables() {
    }

    public static UiModifier clickable(UiModifier modifier, boolean enabled, SemanticRole role, Object onClick) {
        return modifier.then(new ClickableElement(enabled, role, onClick));
    }
}
