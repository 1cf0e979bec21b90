package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A path a layer reuses for its outline. */
public class PathHandle extends PlatformPath {
    public PathHandle() {
        super();
    }

    /** Adds a rounded rectangle. */
    public static void b(PathHandle path, RoundRectSpec rect) {
        path.a.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), rect.radii(), Path.Direction.CCW);
    }

    /** Empties the path. */
    public void f() {
        a.reset();
    }
}
