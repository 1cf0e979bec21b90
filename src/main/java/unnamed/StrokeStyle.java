/*
 * Immutable stroke parameters that set up an Android Paint for outlined drawing and compare by
 * value.
 */
package unnamed;

import android.graphics.Paint;

/** Stroke: width (px), miter limit, cap (0 butt, 1 round, 2 square), join (0 miter, 1 round, 2 bevel). */
public final class StrokeStyle extends StrokeStyleBase {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join) {
        super(width, miter, cap, join);
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    /** $default form: mask bit 2 keeps the default miter 4, bits 4/8 the butt cap and miter join. */
    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
        // Each set mask bit replaces its argument: mask 6 (bits 2 and 4) gives miter 4 and a butt
        // cap whatever was passed; bit 1 is not read, so width is always used as passed.
        this(width, (mask & 2) != 0 ? 4.0f : miter, (mask & 4) != 0 ? 0 : cap, (mask & 8) != 0 ? 0 : join);
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeMiter(miter);
        // Any cap or join code other than 1 or 2 falls back to a butt cap or a miter join.
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        paint.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StrokeStyle)) return false;
        StrokeStyle s = (StrokeStyle) o;
        return s.width == width && s.miter == miter && s.cap == cap && s.join == join;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal styles get equal hashes.
        return ((Float.hashCode(width) * 31 + Float.hashCode(miter)) * 31 + cap) * 31 + join;
    }
}
