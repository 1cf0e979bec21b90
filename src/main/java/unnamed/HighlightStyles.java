/*
 * An immutable border style with a 1 dp rectangle default; highlight applies a style to a modifier
 * as a border.
 */
package unnamed;

/** Outline styles: a border width (dp), colour and shape. */
public final class HighlightStyles {
    public static final HighlightStyles DEFAULT = new HighlightStyles(1f, ColorValue.lineColor, RectangleShape.INSTANCE);

    public final float width;
    public final long color;
    public final Shape shape;

    public HighlightStyles(float width, long color, Shape shape) {
        this.width = width;
        this.color = color;
        this.shape = shape;
    }

    /** border(style). */
    public static UiModifier highlight(UiModifier m, HighlightStyles style) {
        // style must be non-null; its three fields pass straight to the border modifier.
        return Modifiers.border(m, style.width, style.color, style.shape);
    }
}
