/*
 * Modifier element that carries a shape and an elevation into an ElevationShadowNode: f builds a
 * node holding both values and g copies them onto an existing node.
 */
package unnamed;

final class ShapeWithElevation extends ModifierNodeElement {
    public final Shape shape;
    public final float elevation;

    public ShapeWithElevation(Shape shape, float elevation) {
        this.shape = shape;
        this.elevation = elevation;
    }

    @Override
    public final void g(ModifierNodeBase node) {
        ElevationShadowNode update = (ElevationShadowNode) node;
        update.s = shape;
        update.t = elevation;
    }

    @Override
    public final ModifierNodeBase f() {
        ElevationShadowNode node = new ElevationShadowNode();
        node.s = shape;
        node.t = elevation;
        return node;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShapeWithElevation)) return false;

        ShapeWithElevation that = (ShapeWithElevation) other;
        Shape otherShape = that.shape;

        // Shapes compare by identity while hashCode uses shape.hashCode, which also needs shape to
        // be non-null.
        return shape == otherShape
                && elevation == that.elevation;
    }

    @Override
    public int hashCode() {
        int result = shape.hashCode() * 31;
        return result + Float.hashCode(elevation);
    }
}
