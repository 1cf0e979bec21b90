package unnamed;

/** Size modifiers under short names. */
public final class SizeShortcuts {
    private SizeShortcuts() {
    }

    /** fillMaxWidth(fraction). */
    public static UiModifier c(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    /** height(dp). */
    public static UiModifier e(UiModifier m, float dp) {
        return Modifiers.height(m, dp);
    }

    /** heightIn(min, max) with a default mask. */
    public static UiModifier f(UiModifier m, float min, float max, int mask) {
        return SizeModifiers.heightIn(m, min, max, mask);
    }

    /** minimumInteractiveComponentSize. */
    public static UiModifier n(UiModifier m) {
        return m.then(MinTouchSizeElement.INSTANCE);
    }
}
