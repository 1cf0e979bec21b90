package unnamed;

import java.util.ArrayList;

/** A path data builder: w moveTo, v lineTo, l arcTo, o close; f holds the nodes. */
public final class PathBuilder {
    public final ArrayList<PathNode> f;

    public PathBuilder(int capacity) {
        this.f = new ArrayList<>(capacity);
    }

    public void w(float x, float y) {
        f.add(new PathMove(x, y));
    }

    public void v(float x, float y) {
        f.add(new PathLine(x, y));
    }

    public void l(float rx, float ry, float x, float y, boolean sweep) {
        f.add(new PathArc(rx, ry, x, y, sweep));
    }

    public void o() {
        f.add(PathClose.INSTANCE);
    }
}
