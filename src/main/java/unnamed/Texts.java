/*
 * materialText lays explicit arguments over the style, settles colour and line limits, and emits
 * one layout node whose policy measures and draws the text, with the text set as a semantics
 * property. text turns its own mask into materialText's bit layout and supplies the arguments it
 * lacks. progressIndicator emits a fixed 40 by 40 node that draws an open arc. The other helpers
 * are plain string operations.
 */
package unnamed;

import android.view.View;

/** The Text composable (two argument orders), string resources, the progress spinner and small string helpers. */
public final class Texts {
    private Texts() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask). A set mask
     * bit takes the default: bits 1 modifier, 2 color, 4 fontSize, 6 fontWeight, 8 letterSpacing,
     * 10 textAlign, 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 17 style.
     * Explicit values go over the style; an unset colour is the theme's body text colour.
     */
    public static void materialText(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyleSpec style, ComposerBase composer, int changed, int changed1, int mask) {
        composer.a0(1873102951);
        // Mask bit 17 or a null style falls back to the default style, in which every value is
        // unset.
        TextStyleSpec base = (mask & 0x20000) == 0 && style != null ? style : TextStyleWithDefaults.DEFAULT;
        // Masked arguments become 0 or null, which merge treats as unset, so only the given values
        // override the base style; a font family is never given here.
        TextStyleWithDefaults given = new TextStyleValue(new SpanAttributes(
                (mask & 4) == 0 ? color : 0L,
                (mask & 0x10) == 0 ? fontSize : 0L,
                (mask & 0x40) == 0 ? fontWeight : null,
                null,
                (mask & 0x100) == 0 ? letterSpacing : 0L),
                (mask & 0x400) == 0 && textAlign != null ? textAlign.value : 0,
                (mask & 0x800) == 0 ? lineHeight : 0L);
        TextStyleSpec merged = base.merge(given);
        long textColor = merged.a.a;
        // Both 0 and ColorValue.UNSPECIFIED count as unset, so either one falls back to the colour
        // read from the colors local.
        if (!TextStyleSpec.colorSet(textColor)) {
            textColor = ((ColorScheme) composer.j(CompositionLocals.colors)).e();
        }
        // A masked or non-positive maxLines becomes Integer.MAX_VALUE, which TextMeasure still
        // passes on as a line limit.
        int lines = (mask & 0x4000) == 0 && maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        // A masked softWrap counts as wrapping.
        boolean wrap = (mask & 0x2000) != 0 || softWrap;
        // A masked overflow becomes 1; only 2 ends a cut line with an ellipsis in TextMeasure.
        int cut = (mask & 0x1000) == 0 ? overflow : 1;
        int least = (mask & 0x8000) == 0 ? minLines : 1;
        TextNodePolicy policy = new TextNodePolicy(text, merged, textColor, lines, least, wrap, cut);
        UiModifier baseModifier = (mask & 2) == 0 && modifier != null ? modifier : EmptyModifier.INSTANCE;
        // The policy's text is never null, so for a null text the semantics block reports an empty
        // string.
        final String shown = policy.text;
        UiModifier textModifier = Modifiers.semantics(baseModifier, new ActionFunction() {
            @Override
            public Object invoke(Object receiver) {
                ((SemanticsReceiver) receiver).set(SemanticsProperties.text, shown);
                return UnitValue.INSTANCE;
            }
        });
        // The same policy object is passed as the node's rule and with the modifier, so both uses
        // share the layout it keeps.
        LayoutPrimitives.startNode(composer, policy, LayoutShortcuts.q(textModifier, policy));
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    /**
     * Text in the other argument order: (text, modifier, color, fontSize, fontWeight, letterSpacing,
     * textAlign, style, softWrap, three unused sizes, unused, composer, changed, changed1, mask), a set
     * mask bit (0..13) taking the default.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, Object style, boolean softWrap, float unusedSize1, float unusedSize2, float unusedSize3, Object unused, ComposerBase composer, int changed,
            int changed1, int mask) {
        // m starts with all 18 default bits set and clears one only for an argument that is given,
        // moving this mask's bits 1, 2, 3, 4, 5, 6 and 7 to materialText's bits 1, 2, 4, 6, 8, 10
        // and 17.
        int m = 0x3FFFF;
        if ((mask & 2) == 0) m &= ~2;
        if ((mask & 4) == 0) m &= ~4;
        if ((mask & 8) == 0) m &= ~0x10;
        // Font weight, alignment and style count as given only when they have the expected type;
        // otherwise their default bit stays set.
        if ((mask & 0x10) == 0 && fontWeight instanceof FontWeight) m &= ~0x40;
        if ((mask & 0x20) == 0) m &= ~0x100;
        if ((mask & 0x40) == 0 && textAlign instanceof TextAlignValue) m &= ~0x400;
        if ((mask & 0x80) == 0 && style instanceof TextStyleSpec) m &= ~0x20000;
        // Line height, overflow, softWrap, maxLines and minLines keep their default bits, so the
        // values passed for them here are not used.
        materialText(text, modifier, color, fontSize, fontWeight instanceof FontWeight ? (FontWeight) fontWeight : null,
                letterSpacing, textAlign instanceof TextAlignValue ? (TextAlignValue) textAlign : null, 0L, 1, true, 0, 1,
                style instanceof TextStyleSpec ? (TextStyleSpec) style : null, composer, changed, changed1, m);
    }

    /** The string resource, read through the host view's context. */
    public static String stringResource(int id, ComposerBase composer) {
        // The view local must hold an Android View; a null value fails with a NullPointerException
        // on getContext.
        View view = (View) composer.j(CompositionLocals.view);
        return view.getContext().getResources().getString(id);
    }

    /** An indeterminate circular progress spinner, 40dp, in the theme's primary colour (or color when set). */
    public static void progressIndicator(UiModifier modifier, Object color, float strokeWidth, float unused, ComposerBase composer, int changed) {
        composer.a0(-1450187254);
        // A ColorValue argument sets the arc colour; any other value, null included, reads the
        // colour from the colors local.
        long arcColor = color instanceof ColorValue ? ((ColorValue) color).a : ((ColorScheme) composer.j(CompositionLocals.colors)).g();
        // A stroke width of zero or less becomes 4.
        float stroke = strokeWidth > 0f ? strokeWidth : 4.0f;
        ActionFunction draw = new ActionFunction() {
            @Override
            public Object invoke(Object s) {
                DrawContext scope = (DrawContext) s;
                float px = scope.toPx(stroke);
                long size = scope.getSize();
                // The arc is inset by half the stroke on each side so that the stroke stays inside
                // the node, e.g. a 120px box with a 12px stroke draws a 108px arc starting at (6,
                // 6).
                long inset = PackedFloats.pack(px / 2f, px / 2f);
                long arcSize = PackedFloats.pack(PackedFloats.unpackFirst(size) - px, PackedFloats.unpackSecond(size) - px);
                // Starting at the top, -90 degrees, the arc sweeps 270 degrees, so a quarter of
                // the circle stays open.
                scope.drawArc(arcColor, -90f, 270f, inset, arcSize, new StrokeStyle(px, 4f, 2, 0));
                return UnitValue.INSTANCE;
            }
        };
        UiModifier m = modifier != null ? modifier : EmptyModifier.INSTANCE;
        // The given modifier gets a fixed width and height of 40 before the draw block is
        // attached.
        LayoutPrimitives.startNode(composer, LayoutPrimitives.EMPTY_BOX, LayoutShortcuts.q(SizeModifiers.height(SizeModifiers.width(m, 40f), 40f), draw));
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static CharSequence trim(CharSequence s) {
        int start = 0;
        // Both ends are scanned inward; for an empty or all-whitespace input end falls to start -
        // 1, so the result is empty.
        int end = s.length() - 1;
        while (start <= end && Character.isWhitespace(s.charAt(start))) start++;
        while (end >= start && Character.isWhitespace(s.charAt(end))) end--;
        return s.subSequence(start, end + 1);
    }

    public static String substringAfter(String s, char delimiter) {
        int i = s.indexOf(delimiter);
        // With no delimiter s comes back unchanged; otherwise the cut is at the first one, e.g.
        // "a:b:c" with ':' gives "b:c".
        return i < 0 ? s : s.substring(i + 1);
    }

    public static String trimStart(String s, char c) {
        // Only the leading run of c is removed, e.g. "007" with '0' gives "7", and an input made
        // only of c gives "".
        int i = 0;
        while (i < s.length() && s.charAt(i) == c) i++;
        return s.substring(i);
    }

    public static String withNumber(String prefix, int number) {
        return prefix + number;
    }
}
