package unnamed;

public final class ModifierExt {
    /** The fully rounded (pill) shape. */
    public static final ButtonShape pillShape = CircleShape.INSTANCE;

    private ModifierExt() {
    }

    /** padding(horizontal, vertical) with a default mask. */
    public static UiModifier padding(UiModifier m, float horizontal, float vertical, int mask) {
        return Modifiers.symmetric(m, horizontal, vertical, mask);
    }

    public static FixedPadding paddingValues(float value, int mask) {
        return Modifiers.paddingValues(value, mask);
    }
}
