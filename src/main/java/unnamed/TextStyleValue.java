/*
 * The concrete style type: of hands back a style that already is one and otherwise copies its
 * span, alignment and line height.
 */
package unnamed;

public final class TextStyleValue extends TextStyleWithDefaults {
    public TextStyleValue(SpanAttributes span, int textAlign, long lineHeight) {
        super(span, textAlign, lineHeight);
    }

    public static TextStyleValue of(TextStyleSpec style) {
        return style instanceof TextStyleValue ? (TextStyleValue) style
                : new TextStyleValue(style.a, style.textAlign, style.lineHeight);
    }
}
