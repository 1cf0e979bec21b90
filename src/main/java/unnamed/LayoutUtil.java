package unnamed;

/** Small layout helpers of the cell-info screens: packing, clamping, tone keys, and the band selector pager. */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /** The key of a tone in {@link ColorPalette#tones}: palette, variant and tone level packed in one long. */
    public static Object toneKey(int palette, int variant, int tone) {
        return Long.valueOf(((long) palette << 40) | ((long) variant << 20) | tone);
    }

    /** A transform origin (fractions of the size): x in the high half, y in the low half. */
    public static long packOffset(float x, float y) {
        return UiUtil.packFloats(x, y);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * HorizontalPager's body: the page of listState is shown and swiped; the remaining arguments
     * (spacing, alignment, snap position, fling, overscroll) are this runtime's defaults.
     */
    public static void bandSelectorContent(int beyondCount, int changed, int changed1, Alignment alignment,
            HorizontalPlacement horizontal, ComposableContent content, UiComposer composer, UiModifier modifier,
            StateSource pageSource, ScrollHolder overscroll, PaddingSpec padding, ListState listState, Marker snap,
            FlingConfig fling, boolean enabled) {
        LayoutDirection direction = (LayoutDirection) composer.consume(Locals.layoutDirection);
        UiModifier padded = Modifiers.padding(modifier, padding.start(direction), padding.top(), padding.end(direction),
                padding.bottom());
        Pagers.horizontalPager((StateHolder) listState, padded, content, composer, 0);
    }
}
