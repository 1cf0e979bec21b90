/*
 * A modifier element whose node forces the child to a fraction of the incoming maximum width,
 * height or both. f creates the node. g points an existing node at the new element and invalidates
 * it so it measures again. equals and hashCode cover direction and fraction, so an equal element
 * does not count as a change.
 */
package unnamed;

/** fillMaxWidth / fillMaxHeight / fillMaxSize(fraction): direction 0 width, 1 height, 2 both. */
public final class FillElement extends ModifierNodeElement {
    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
        node.invalidateNode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FillElement && ((FillElement) o).direction == direction && ((FillElement) o).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        FillElement element;

        Node(FillElement element) {
            this.element = element;
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long c) {
            int minW = Constraints.minWidth(c);
            int maxW = Constraints.maxWidth(c);
            int minH = Constraints.minHeight(c);
            int maxH = Constraints.maxHeight(c);
            int dir = element.direction;
            // Every direction except 1 (height only) fixes the width. An unbounded maximum is left
            // untouched, since a fraction of infinity gives no size.
            if (dir != 1 && maxW != Constraints.INFINITY) {
                // Example: maxW 300 with fraction 0.5 gives round(150) = 150; if minW were 200,
                // the clamp would raise it to 200. The result becomes both min and max, so the
                // width is exact.
                int w = Math.max(minW, Math.min(maxW, Math.round(maxW * element.fraction)));
                minW = w;
                maxW = w;
            }
            // Direction 0 (width only) leaves the height alone; otherwise the height is clamped
            // the same way as the width.
            if (dir != 0 && maxH != Constraints.INFINITY) {
                int h = Math.max(minH, Math.min(maxH, Math.round(maxH * element.fraction)));
                minH = h;
                maxH = h;
            }
            // The child sees exact sizes on the filled axes and its original range on the others.
            // The node reports the child's measured size and places it through PlaceBlock.
            Dimensions p = measurable.e(Constraints.of(minW, maxW, minH, maxH));
            return scope.layout(p.width, p.height, LayoutAlignment.NONE, new PlaceBlock(p, 0));
        }
    }
}
