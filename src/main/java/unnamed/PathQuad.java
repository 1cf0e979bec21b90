/*
 * Quadratic Bézier node: curves from the pen, through control point (x1, y1), to (x2, y2). The end
 * point becomes the pen, and the subpath start is left unchanged.
 */
package unnamed;

public final class PathQuad extends PathNode {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public PathQuad(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public void applyTo(android.graphics.Path path, float[] current) {
        path.quadTo(x1, y1, x2, y2);
        current[0] = x2;
        current[1] = y2;
    }
}
