package unnamed;

/** TextStyle under its short name: the constructor and copy take Kotlin $default masks. */
public class TextStyleWithDefaults extends TextStyleSpec {
    public static final TextStyleWithDefaults DEFAULT = new TextStyleValue(new SpanAttributes(0L, 0L, null, null, 0L), 0, 0L);

    TextStyleWithDefaults(SpanAttributes span, int textAlign, long lineHeight) {
        super(span, textAlign, lineHeight);
    }

    /**
     * (color, fontSize, font, letterSpacing, textAlign, lineHeight, mask): a set mask bit (0 color, 1
     * font size, 2 font, 7 letter spacing, 15 alignment, 17 line height) leaves that value unset.
     * font is a FontWeight or a FontFamilies.
     */
    public TextStyleWithDefaults(long color, long fontSize, Object font, long letterSpacing, int textAlign, long lineHeight, int mask) {
        super(new SpanAttributes((mask & 1) != 0 ? 0L : color, (mask & 2) != 0 ? 0L : fontSize,
                        (mask & 4) == 0 && font instanceof FontWeight ? (FontWeight) font : null,
                        (mask & 4) == 0 && font instanceof FontFamilies ? (FontFamilies) font : null,
                        (mask & 0x80) != 0 ? 0L : letterSpacing),
                (mask & 0x8000) != 0 ? 0 : textAlign, (mask & 0x20000) != 0 ? 0L : lineHeight);
    }

    /** copy(color, fontSize, fontWeight): a set mask bit (0, 1, 2) keeps the style's own value. */
    public static TextStyleWithDefaults a(TextStyleSpec style, long color, long fontSize, FontWeight weight, int mask) {
        SpanAttributes s = style.a;
        return new TextStyleValue(new SpanAttributes((mask & 1) != 0 ? s.a : color, (mask & 2) != 0 ? s.b : fontSize,
                (mask & 4) != 0 ? s.c : weight, s.d, s.e), style.textAlign, style.lineHeight);
    }
}
