/*
 * A stateless singleton shape whose outline is the rectangle from the origin to the size, unpacked
 * from the packed size value; layout direction and density are ignored.
 */
package unnamed;

public final class RectangleShape implements Shape, ButtonShape, ClipShape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    @Override
    public LayerOutline createOutline(long size, LayoutDirection direction, Density density) {
        return new RectOutline(new BoundsRect(0f, 0f, PackedFloats.unpackFirst(size), PackedFloats.unpackSecond(size)));
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
