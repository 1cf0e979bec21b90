/*
 * Builds a rectangle outline from a BoundsRect. toPath makes a clockwise Android path of it, while
 * draw and clip pass the four edges straight to the canvas, so neither of them builds a path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class RectOutline extends LayerOutline {
    public final BoundsRect a;

    public RectOutline(BoundsRect rect) {
        this.a = rect;
    }

    @Override
    public Path toPath() {
        Path path = new Path();
        path.addRect(rectF(a), Path.Direction.CW);
        return path;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(a.left, a.top, a.right, a.bottom, paint);
    }

    @Override
    public void clip(Canvas canvas) {
        canvas.clipRect(a.left, a.top, a.right, a.bottom);
    }
}
