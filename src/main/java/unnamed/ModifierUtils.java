package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** The modifier as it is set on a node (this layer has no composed modifiers to resolve). */
    public static UiModifier materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /** clickable(interactionSource, indication, enabled, role, onClick) with a default mask (enabled true when bit 2 set). */
    public static UiModifier clickable(UiModifier m, Object interactionSource, Object indication, boolean enabled, SemanticRole role, Object onClick, int mask) {
        return Clickables.clickable(m, Modifiers.dflt(mask, 2) || enabled, role, onClick);
    }
}
