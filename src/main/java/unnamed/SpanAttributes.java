package unnamed;

/** The character-level part of a text style: a colour, b font size, c weight, d family, e letter spacing. */
public final class SpanAttributes {
    public final long a;
    public final long b;
    public final FontWeight c;
    public final FontFamilies d;
    public final long e;

    public SpanAttributes(long color, long fontSize, FontWeight weight, FontFamilies family, long letterSpacing) {
        this.a = color;
        this.b = fontSize;
        this.c = weight;
        this.d = family;
        this.e = letterSpacing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpanAttributes)) return false;
        SpanAttributes s = (SpanAttributes) o;
        return s.a == a && s.b == b && PaintStyle.areEqual(s.c, c) && s.d == d && s.e == e;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(a) * 31 + Long.hashCode(b)) * 31 + (c == null ? 0 : c.hashCode())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + Long.hashCode(e);
    }
}
