package unnamed;

/** Size modifiers under short names. */
public final class SizeShortcuts {
    private SizeShortcuts() {
    }

    /** fillMaxWidth(fraction). */
    public static g31 c(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    /** height(dp). */
    public static g31 e(UiModifier m, float dp) {
        return Modifiers.height(m, dp);
    }

    /** heightIn(min, max) with a default mask. */
    public static g31 f(UiModifier m, float min, float max, int mask) {
        return SizeModifiers.heightIn(m, min, max, mask);
    }

    /** minimumInteractiveComponentSize. */
    public static g31 n(UiModifier m) {
        return m.then(MinTouchSizeElement.INSTANCE);
    }
}
