package unnamed;

/** The remembered text measurer (see ig0.D). */
public final class da2 extends TextMeasure {
    public da2(FontResolver resolver, v10 density, LayoutDirection direction) {
        super(resolver, density, direction);
    }

    public static TextLayout a(da2 measurer, String text, TextStyleSpec style, int mask) {
        return TextMeasure.measure(measurer, text, style, mask);
    }
}
