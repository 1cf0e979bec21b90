/*
 * Builds a platform path from a list of path nodes. A four-float cursor is threaded through the
 * nodes in list order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Vector path data: a list of PathNode. EMPTY is no clip path. */
public final class PathData {
    public static final List<PathNode> EMPTY = Collections.emptyList();

    private PathData() {
    }

    public static android.graphics.Path toPath(List<?> nodes, int fillType) {
        android.graphics.Path path = new android.graphics.Path();
        path.setFillType(fillType == PathFillType.b ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
        // Slots 0..1 hold the pen, and slots 2..3 hold the last move target that a close returns
        // to. Both start at the origin.
        float[] current = new float[4];
        for (Object node : nodes) {
            ((PathNode) node).applyTo(path, current);
        }
        return path;
    }
}
