package unnamed;

/** What a text field was laid out with: c style, d density, e font resolver, f the text. */
public final class TextMeasureParams {
    public final Object c;
    public final Object d;
    public final Object e;
    public final String f;

    public TextMeasureParams(TextStyleSpec style, Density density, FontResolver resolver, String text) {
        this.c = style;
        this.d = density;
        this.e = resolver;
        this.f = text;
    }
}
