/*
 * Turns a rounded-rectangle spec into a clockwise Path from its four edges and corner radii,
 * building a new Path on each toPath call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedOutline extends LayerOutline {
    public final RoundRectSpec a;

    public RoundedOutline(RoundRectSpec rect) {
        this.a = rect;
    }

    @Override
    public Path toPath() {
        Path path = new Path();
        path.addRoundRect(new RectF(a.left, a.top, a.right, a.bottom), a.radii(), Path.Direction.CW);
        return path;
    }
}
