/*
 * Straight-line node: draws from the pen to (x, y) and leaves the pen there for the next node.
 */
package unnamed;

public final class PathLine extends PathNode {
    public final float x;
    public final float y;

    public PathLine(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void applyTo(android.graphics.Path path, float[] current) {
        path.lineTo(x, y);
        current[0] = x;
        current[1] = y;
    }
}
