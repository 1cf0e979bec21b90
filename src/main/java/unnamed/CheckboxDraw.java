/*
 * Draw block for a checkbox. Each call reads the current box colour, border colour, check fraction
 * and indeterminate fraction, each given as a state or as a plain value. It paints a centred 20dp
 * box with 2dp corners and an inset 2dp border. It then draws the check polyline, trimmed to the
 * check fraction, through the shared path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * The checkbox's draw block. Reads the animated states (box and border colours as ColorValue, the
 * check and indeterminate fractions as Float) and draws a 20dp box with 2dp corners inside the
 * node: the filled box, its 2dp border, and the check mark (white) drawn up to the check fraction,
 * morphing towards a dash as the indeterminate fraction grows.
 */
public final class CheckboxDraw implements ActionFunction {
    public final Object boxColor;
    public final Object borderColor;
    public final Object checkFraction;
    public final Object checkStart;
    public final Object checkEnd;
    public final Object indeterminate;
    public final PlatformPath path;

    public CheckboxDraw(Object boxColor, Object borderColor, Object checkFraction, Object checkStart, Object checkEnd, Object indeterminate, PlatformPath path) {
        this.boxColor = boxColor;
        this.borderColor = borderColor;
        this.checkFraction = checkFraction;
        this.checkStart = checkStart;
        this.checkEnd = checkEnd;
        this.indeterminate = indeterminate;
        this.path = path;
    }

    private static Object value(Object state) {
        return state instanceof ReadableState ? ((ReadableState) state).getValue() : state;
    }

    private static long color(Object state) {
        Object v = value(state);
        // Accepts a ColorValue or a packed Long; anything else, null included, becomes 0.
        return v instanceof ColorValue ? ((ColorValue) v).a : v instanceof Long ? (Long) v : 0L;
    }

    private static float fraction(Object state) {
        Object v = value(state);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawContext scope = (DrawContext) scopeArg;
        float stroke = scope.toPx(2f);
        float box = scope.toPx(20f);
        long size = scope.getSize();
        // Centres the box: on a 48px-wide node with a 40px box, left is (48 - 40) / 2 = 4.
        float left = (PackedFloats.unpackFirst(size) - box) / 2f;
        float top = (PackedFloats.unpackSecond(size) - box) / 2f;
        float radius = scope.toPx(2f);
        long corner = PackedFloats.pack(radius, radius);
        scope.drawRect(color(boxColor), PackedFloats.pack(left, top), PackedFloats.pack(box, box), corner, FillStyle.INSTANCE);
        // The border rectangle is inset by half the stroke, so the stroke, centred on that
        // outline, stays inside the filled box.
        scope.drawRect(color(borderColor), PackedFloats.pack(left + stroke / 2f, top + stroke / 2f),
                PackedFloats.pack(box - stroke, box - stroke), PackedFloats.pack(radius, radius), new StrokeStyle(stroke, 4f, 0, 0));
        float check = fraction(checkFraction);
        if (check > 0f) {
            float center = fraction(indeterminate);
            Path full = new Path();
            float x0 = left + box * 0.2f;
            // With center 0 the points are (0.2, 0.55), (0.4, 0.7), (0.8, 0.3) of the box, a tick.
            // With center 1 they are (0.2, 0.5), (0.5, 0.5), (0.8, 0.5), a flat dash.
            float y0 = top + box * (0.5f + 0.05f * (1f - center));
            float x1 = left + box * (0.4f + 0.1f * center);
            float y1 = top + box * (0.7f - 0.2f * center);
            float x2 = left + box * 0.8f;
            float y2 = top + box * (0.3f + 0.2f * center);
            full.moveTo(x0, y0);
            full.lineTo(x1, y1);
            full.lineTo(x2, y2);
            Path drawn = path.a;
            // The shared path is rewound on every draw so earlier segments do not pile up.
            // getSegment then copies the first min(1, check) × length of the polyline into it.
            drawn.rewind();
            PathMeasure measure = new PathMeasure(full, false);
            measure.getSegment(0f, measure.getLength() * Math.min(1f, check), drawn, true);
            scope.drawBitmap(path, 0xFFFFFFFFL << 32, 1f, new StrokeStyle(stroke, 4f, 2, 0));
        }
        return UnitValue.INSTANCE;
    }
}
