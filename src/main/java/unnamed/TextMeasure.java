package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Lays text out with android.text.StaticLayout: the style gives the paint (size in sp times font
 * scale and density, typeface from the family and weight, letter spacing), the width bound and line
 * limit give the layout.
 */
public class TextMeasure {
    public static final long DEFAULT_FONT_SIZE = TextUnits.sp(14f);

    public final FontResolver resolver;
    public final Density density;
    public final LayoutDirection direction;

    public TextMeasure(FontResolver resolver, Density density, LayoutDirection direction) {
        this.resolver = resolver != null ? resolver : FontResolver.DEFAULT;
        this.density = density != null ? density : new DensityValue(1f, 1f);
        this.direction = direction != null ? direction : LayoutDirection.Ltr;
    }

    /** Font size in px for a text unit (unset: 14sp). */
    public float fontSizePx(TextStyleSpec style) {
        long size = style != null && TextUnits.isSpecified(style.a.b) ? style.a.b : DEFAULT_FONT_SIZE;
        return TextUnits.value(size) * density.getFontScale() * density.getDensity();
    }

    public TextPaint paint(TextStyleSpec style, long color) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.density = density.getDensity();
        float px = fontSizePx(style);
        paint.setTextSize(px);
        paint.setTypeface(resolver.resolve(style != null ? style.a.d : null, style != null ? style.a.c : null));
        if (style != null && TextUnits.isSpecified(style.a.e)) {
            float spacing = TextUnits.value(style.a.e);
            paint.setLetterSpacing(TextUnits.isEm(style.a.e) ? spacing : spacing * density.getFontScale() * density.getDensity() / px);
        }
        paint.setColor(ColorValue.toArgb(color));
        return paint;
    }

    /**
     * Lays out text between minWidth and maxWidth px (Integer.MAX_VALUE: unbounded), with at most
     * maxLines lines (<= 0: no limit). Without softWrap, lines are not wrapped. overflow 2 ends a
     * cut line with an ellipsis. Alignment applies within the laid-out width.
     */
    public TextLayout layout(String text, TextStyleSpec style, long color, int minWidth, int maxWidth, int maxLines, boolean softWrap, int overflow) {
        TextPaint paint = paint(style, color);
        String s = text != null ? text : "";
        int natural = (int) Math.ceil(Layout.getDesiredWidth(s, paint));
        int width = softWrap ? Math.min(natural, maxWidth) : natural;
        width = Math.max(1, Math.max(width, Math.min(minWidth, maxWidth)));
        boolean rtl = direction == LayoutDirection.Rtl;
        int align = style != null ? style.textAlign : 0;
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(s, 0, s.length(), paint, width)
                .setAlignment(TextAlignValue.toLayout(align, rtl))
                .setIncludePad(false);
        if (maxLines > 0) {
            builder.setMaxLines(maxLines);
            if (overflow == 2) {
                builder.setEllipsize(TextUtils.TruncateAt.END);
                builder.setEllipsizedWidth(width);
            }
        }
        if (style != null && TextUnits.isSpecified(style.lineHeight)) {
            float lineHeight = TextUnits.isEm(style.lineHeight)
                    ? TextUnits.value(style.lineHeight) * paint.getTextSize()
                    : TextUnits.value(style.lineHeight) * density.getFontScale() * density.getDensity();
            float natLine = paint.getFontMetrics(null);
            if (natLine > 0f) {
                builder.setLineSpacing(0f, lineHeight / natLine);
            }
        }
        StaticLayout layout = builder.build();
        return new TextLayout(s, style, layout, Math.min(width, maxWidth), layout.getHeight());
    }

    public TextLayout layout(String text, TextStyleSpec style, long color, int maxWidth, int maxLines, boolean softWrap, int overflow) {
        return layout(text, style, color, 0, maxWidth, maxLines, softWrap, overflow);
    }

    /** measure(measurer, text, style, mask): text laid out on one unbounded line per paragraph. */
    public static TextLayout measure(TextMeasure measurer, String text, TextStyleSpec style, int mask) {
        return measurer.layout(text, style, style != null && TextStyleSpec.colorSet(style.a.a) ? style.a.a : 0xFF000000L << 32,
                Integer.MAX_VALUE, 0, true, 0);
    }
}
