package unnamed;

/**
 * A text style: a holds colour, font size, weight, family and letter spacing; textAlign (0 = not
 * set) and lineHeight (a text unit) the paragraph part. Unset values are 0 (colours: 0 or
 * ColorValue.UNSPECIFIED) and are filled from the style below when merged.
 */
public class TextStyleSpec {
    public final SpanAttributes a;
    public final int textAlign;
    public final long lineHeight;

    public TextStyleSpec(SpanAttributes span, int textAlign, long lineHeight) {
        this.a = span;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    public long getColor() {
        return a.a;
    }

    public long getFontSize() {
        return a.b;
    }

    public FontWeight getFontWeight() {
        return a.c;
    }

    static boolean colorSet(long c) {
        return c != 0L && c != ColorValue.UNSPECIFIED;
    }

    /** This style with the set values of other on top. */
    public TextStyleValue merge(TextStyleSpec other) {
        if (other == null) {
            return TextStyleValue.of(this);
        }
        SpanAttributes o = other.a;
        return new TextStyleValue(new SpanAttributes(
                colorSet(o.a) ? o.a : a.a,
                TextUnits.isSpecified(o.b) ? o.b : a.b,
                o.c != null ? o.c : a.c,
                o.d != null ? o.d : a.d,
                TextUnits.isSpecified(o.e) ? o.e : a.e),
                other.textAlign != 0 ? other.textAlign : textAlign,
                TextUnits.isSpecified(other.lineHeight) ? other.lineHeight : lineHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextStyleSpec)) return false;
        TextStyleSpec s = (TextStyleSpec) o;
        return a.equals(s.a) && textAlign == s.textAlign && lineHeight == s.lineHeight;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + textAlign) * 31 + Long.hashCode(lineHeight);
    }
}
