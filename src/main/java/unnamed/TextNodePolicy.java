/*
 * The measure pass lays the text out, stores the result in last and sizes the node from it. The
 * draw block reuses last unless it is missing or wider than the drawn size, and then lays out
 * again at that width. Intrinsic sizes build a fresh left-to-right layout and leave last alone.
 * Equality covers only the constructor values, so two policies for the same Text compare equal
 * even when their stored layouts differ.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The layout and drawing of one Text node: measures the text with StaticLayout within the
 * constraints and, as the node's draw block, draws the layout it measured. Equal values make equal
 * policies, so an unchanged Text keeps its node's measurement.
 */
public final class TextNodePolicy implements MeasureRule, ActionFunction {
    public final String text;
    public final TextStyleSpec style;
    public final long color;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    /**
     * The layout from the latest measure or redraw; it is null until one of them runs, and equals
     * and hashCode ignore it.
     */
    private TextLayout last;

    public TextNodePolicy(String text, TextStyleSpec style, long color, int maxLines, int minLines, boolean softWrap, int overflow) {
        this.text = text != null ? text : "";
        this.style = style;
        this.color = color;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
    }

    public TextLayout getLayout() {
        return last;
    }

    /**
     * Each call builds a new TextMeasure with the default font resolver, so no measurer is kept
     * between passes.
     */
    private TextLayout layout(Density density, LayoutDirection direction, int minWidth, int maxWidth) {
        TextMeasure measurer = new TextMeasure(FontResolver.DEFAULT, density, direction);
        return measurer.layout(text, style, color, minWidth, maxWidth, maxLines, softWrap, overflow);
    }

    @Override
    public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
        int maxWidth = Constraints.maxWidth(constraints);
        // An infinite max width is turned into Integer.MAX_VALUE, which TextMeasure treats as
        // unbounded.
        TextLayout layout = layout(scope, scope.getLayoutDirection(), Constraints.minWidth(constraints),
                maxWidth == Constraints.INFINITY ? Integer.MAX_VALUE : maxWidth);
        last = layout;
        int height = layout.getHeight();
        // minLines pads the height by the average line height, e.g. one 20px line with minLines 3
        // gives 20 / 1 * 3 = 60px; integer division rounds that average down before multiplying.
        if (minLines > 1 && layout.layout.getLineCount() > 0 && layout.layout.getLineCount() < minLines) {
            height = height / layout.layout.getLineCount() * minLines;
        }
        // The node has no children, so nothing is placed, and the text's width and height are
        // clamped to the constraints.
        return scope.layout(Constraints.constrainWidth(constraints, layout.getWidth()),
                Constraints.constrainHeight(constraints, height), Collections.emptyMap(), LayoutPrimitives.PLACE_NOTHING);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        // The text has one width: with an unbounded width no line wraps, so min and max both give
        // the widest paragraph.
        return maxIntrinsicWidth(scope, measurables, height);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        // A scope that is not a Density measures at density and font scale 1.
        Density density = scope instanceof Density ? (Density) scope : new DensityValue(1f, 1f);
        return layout(density, LayoutDirection.Ltr, 0, Integer.MAX_VALUE).getWidth();
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        return maxIntrinsicHeight(scope, measurables, width);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        Density density = scope instanceof Density ? (Density) scope : new DensityValue(1f, 1f);
        // The given width caps the layout, so the height counts the lines wrapped at that width.
        return layout(density, LayoutDirection.Ltr, 0, width).getHeight();
    }

    /** Draws the measured text (the draw block of the node). */
    @Override
    public Object invoke(Object drawScope) {
        LayerDrawScope scope = (LayerDrawScope) drawScope;
        TextLayout layout = last;
        // The drawn width is the first float packed in the draw size.
        int width = (int) PackedFloats.unpackFirst(scope.getSize());
        // A layout up to one pixel wider than the drawn size is kept; anything wider, or no layout
        // at all, is laid out again.
        if (layout == null || layout.getWidth() > width + 1) {
            // Both width bounds are the drawn width, at least 1, so the new layout fits the size
            // the node drew at.
            layout = layout(scope, scope.getLayoutDirection(), width, Math.max(width, 1));
            last = layout;
        }
        layout.draw(scope.getCanvas(), 0f, 0f);
        return UnitValue.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextNodePolicy)) return false;
        TextNodePolicy p = (TextNodePolicy) o;
        // Text is never null after the constructor, so it is compared directly; style may be null,
        // hence Objects.equals.
        return text.equals(p.text) && Objects.equals(style, p.style) && color == p.color && maxLines == p.maxLines
                && minLines == p.minLines && softWrap == p.softWrap && overflow == p.overflow;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, style, color, maxLines, minLines, softWrap, overflow);
    }

    @Override
    public String toString() {
        return "Text(\"" + text + "\")";
    }
}
