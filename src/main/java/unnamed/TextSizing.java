package unnamed;

public final class TextSizing {
    private TextSizing() {
    }

    /** The packed size (width high, height low, px) of one empty line in a style. */
    public static long b(TextStyleSpec style, Density density, FontResolver resolver) {
        TextLayout layout = new TextMeasure(resolver, density, LayoutDirection.Ltr).layout("", style, 0L, Integer.MAX_VALUE, 1, true, 0);
        return ((long) layout.getWidth() << 32) | (layout.getHeight() & 0xFFFFFFFFL);
    }
}
