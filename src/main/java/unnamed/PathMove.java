/*
 * Move node: starts a subpath at (x, y) and records that point both as the pen and as the start a
 * close returns to.
 */
package unnamed;

public final class PathMove extends PathNode {
    public final float x;
    public final float y;

    public PathMove(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void applyTo(android.graphics.Path path, float[] current) {
        path.moveTo(x, y);
        current[0] = x;
        current[1] = y;
        current[2] = x;
        current[3] = y;
    }
}
