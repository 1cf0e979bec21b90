package unnamed;

/** Drawing commands on a canvas; points and sizes are packed longs. */
public interface CanvasOps {
    /** scale(x, y) */
    void a(float x, float y);

    /** drawCircle(radius, center, paint) */
    void b(float radius, long center, DrawParams params);

    /** drawImageRect(image, srcOffset, srcSize, dstSize, paint) */
    void c(BitmapImage image, long srcOffset, long srcSize, long dstSize, DrawParams params);

    /** clipRect(l, t, r, b, op): op 0 difference, else intersect */
    void d(float left, float top, float right, float bottom, int clipOp);

    /** translate(dx, dy) */
    void e(float dx, float dy);

    /** drawImage(image, topLeft, paint) */
    void f(BitmapImage image, long topLeft, DrawParams params);

    /** drawPath(path, paint) */
    void g(Clock path, DrawParams params);

    /** rotate */
    void h();

    /** restore() */
    void i();

    /** drawRoundRect(l, t, r, b, rx, ry, paint) */
    void j(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawParams params);

    /** save() */
    void l();

    /** drawLine(from, to, paint) */
    void m(long from, long to, DrawParams params);

    /** disableZ() */
    void n();

    /** saveLayer(bounds, paint) */
    void o(BoundsRect bounds, DrawParams params);

    /** drawRect(l, t, r, b, paint) */
    void p(float left, float top, float right, float bottom, DrawParams params);

    /** concat(4x4 matrix) */
    void q(float[] matrix);

    /** enableZ() */
    void r();

    /** clipPath(path) */
    void s(Clock path);

    /** drawArc(l, t, r, b, start, sweep, paint) */
    void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawParams params);
}
