package unnamed;

/** Drawing commands on a canvas; points and sizes are packed longs. */
public interface CanvasOps {
    /** scale(x, y) */
    void scale(float x, float y);

    /** drawCircle(radius, center, paint) */
    void drawCircle(float radius, long center, DrawParams params);

    /** drawImageRect(image, srcOffset, srcSize, dstSize, paint) */
    void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, DrawParams params);

    /** clipRect(l, t, r, b, op): op 0 difference, else intersect */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    /** translate(dx, dy) */
    void translate(float dx, float dy);

    /** drawImage(image, topLeft, paint) */
    void drawImage(BitmapImage image, long topLeft, DrawParams params);

    /** drawPath(path, paint) */
    void drawPath(Clock path, DrawParams params);

    /** Rotates 45 degrees about the origin. */
    void rotate45();

    /** restore() */
    void restore();

    /** drawRoundRect(l, t, r, b, rx, ry, paint) */
    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawParams params);

    /** save() */
    void save();

    /** drawLine(from, to, paint) */
    void drawLine(long from, long to, DrawParams params);

    /** disableZ() */
    void disableZ();

    /** saveLayer(bounds, paint) */
    void saveLayer(BoundsRect bounds, DrawParams params);

    /** drawRect(l, t, r, b, paint) */
    void drawRect(float left, float top, float right, float bottom, DrawParams params);

    /** concat(4x4 matrix) */
    void concat(float[] matrix);

    /** enableZ() */
    void enableZ();

    /** clipPath(path) */
    void clipPath(Clock path);

    /** drawArc(l, t, r, b, start, sweep, paint) */
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawParams params);
}
