package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** A shape's outline at a size: a rect, a rounded rect or a path. */
public abstract class LayerOutline {
    /** An int size (packed) as a float size (packed). */
    public static long Z(long intSize) {
        return PackedFloats.pack((int) (intSize >> 32), (int) intSize);
    }

    /** The outline as a platform path. */
    public abstract Path toPath();

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(toPath(), paint);
    }

    public void clip(Canvas canvas) {
        canvas.clipPath(toPath());
    }

    static RectF rectF(BoundsRect r) {
        return new RectF(r.left, r.top, r.right, r.bottom);
    }
}
