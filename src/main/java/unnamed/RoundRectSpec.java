/*
 * Holds a rectangle and one circular radius per corner, and expands them into an eight-value x/y
 * radius array.
 */
package unnamed;

/** A rectangle with a radius per corner (top-left, top-right, bottom-right, bottom-left), px. */
public final class RoundRectSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public RoundRectSpec(float left, float top, float right, float bottom, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /**
     * Each radius appears twice, as the x and y radius of its corner, clockwise from top-left; for
     * example, topLeft 4 starts the array with {4, 4, ...}.
     */
    public float[] radii() {
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
