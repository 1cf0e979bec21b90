/*
 * A path-drawing action. Each call rewinds the shared path, builds an open two-segment stroke
 * through three triangle points shifted by the offsets in q1, q3 and q5, and draws it in the
 * colour read from q2 with the stroke style.
 */
package unnamed;

/**
 * Draws a check-like stroke: through the triangle's points, each moved by its animated offset
 * (the six points: two given as values, four as holders), in the path, with the stroke style.
 */
public final class Renderer implements ActionFunction {
    public final Object q1;
    public final Object q2;
    public final ValueHolder q3;
    public final ValueHolder q4;
    public final ValueHolder q5;
    public final ValueHolder q6;
    public final Clock path;
    public final Triangle triangle;
    public final StrokeStyle style;
    public final int kind;

    public Renderer(Object q1, Object q2, ValueHolder q3, ValueHolder q4, ValueHolder q5, ValueHolder q6, Clock path,
            Triangle triangle, StrokeStyle style, int kind) {
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.q4 = q4;
        this.q5 = q5;
        this.q6 = q6;
        this.path = path;
        this.triangle = triangle;
        this.style = style;
        this.kind = kind;
    }

    /**
     * Reads an offset from a ValueHolder or takes a raw value; anything that is not a Long yields
     * 0L.
     */
    private static long at(Object holder) {
        Object v = holder instanceof ValueHolder ? ((ValueHolder) holder).getValue() : holder;
        return v instanceof Long ? (Long) v : 0L;
    }

    /**
     * Adds two packed float pairs component by component; for example, (10, 20) plus (2, -5) gives
     * (12, 15).
     */
    private static long plus(long a, long b) {
        return PackedFloats.pack(PackedFloats.unpackFirst(a) + PackedFloats.unpackFirst(b), PackedFloats.unpackSecond(a) + PackedFloats.unpackSecond(b));
    }

    @Override
    public Object invoke(Object scope) {
        DrawContext draw = (DrawContext) scope;
        android.graphics.Path p = path.asAndroidPath();
        // Rewinding drops the previous call's segments, so repeated draws do not pile up lines.
        p.rewind();
        long a = plus(triangle.p1, at(q1));
        long b = plus(triangle.p2, at(q3));
        long c = plus(triangle.p3, at(q5));
        p.moveTo(PackedFloats.unpackFirst(a), PackedFloats.unpackSecond(a));
        p.lineTo(PackedFloats.unpackFirst(b), PackedFloats.unpackSecond(b));
        p.lineTo(PackedFloats.unpackFirst(c), PackedFloats.unpackSecond(c));
        // Opaque black is used unless q2 holds a ColorValue, either directly or inside a
        // ValueHolder.
        long color = ColorValue.fromArgb(0xFF000000) ;
        Object tint = q2 instanceof ValueHolder ? ((ValueHolder) q2).getValue() : q2;
        if (tint instanceof ColorValue) {
            color = ((ColorValue) tint).a;
        }
        draw.drawBitmap(path, color, 1f, style);
        return UnitValue.INSTANCE;
    }
}
