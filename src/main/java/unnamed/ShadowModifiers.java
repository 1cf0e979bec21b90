package unnamed;

public final class ShadowModifiers {
    private ShadowModifiers() {
    }

    /**
     * A surface: the content drawn on {@code color} with a shadow of {@code shadowElevation} dp
     * (composable form: composer and change flags; mask bit 0 leaves the colour unset, bit 5 the shape).
     */
    public static UiModifier shadow(UiModifier m, long color, float tonalElevation, float shadowElevation, float offsetX, float offsetY, Object composer, int changed, int mask) {
        return Modifiers.shadow(m, Modifiers.dflt(mask, 0) ? ColorValue.UNSPECIFIED : color, Math.max(tonalElevation, shadowElevation), RectangleShape.INSTANCE);
    }

    public static UiModifier shadow(UiModifier m, long color, float tonalElevation, float shadowElevation, float offsetX, float offsetY, Shape shape, Object composer, int changed, int mask) {
        return Modifiers.shadow(m, color, Math.max(tonalElevation, shadowElevation), shape);
    }
}
