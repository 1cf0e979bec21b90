/*
 * Modifier element whose node measures its content with the minimum relaxed on one axis, then
 * aligns it within the size the incoming constraints allow. f creates the node, and g hands an
 * updated element to an existing node and invalidates it. equals and hashCode therefore decide
 * when an update happens.
 */
package unnamed;

/**
 * wrapContentWidth / wrapContentHeight: the content is measured without the incoming minimum on
 * that axis (and, when unbounded, without its maximum) and aligned inside the space it is given.
 * direction 0 width (alignment a HorizontalPlacement), 1 height (a fi).
 */
public final class WrapContentElement extends ModifierNodeElement {
    public final int direction;
    public final Object alignment;
    public final boolean unbounded;

    public WrapContentElement(int direction, Object alignment, boolean unbounded) {
        this.direction = direction;
        this.alignment = alignment;
        this.unbounded = unbounded;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
        // Invalidation makes the node measure again with the new direction, alignment or unbounded
        // flag.
        node.invalidateNode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WrapContentElement && ((WrapContentElement) o).direction == direction
                && java.util.Objects.equals(((WrapContentElement) o).alignment, alignment) && ((WrapContentElement) o).unbounded == unbounded;
    }

    @Override
    public int hashCode() {
        return direction * 31 + java.util.Objects.hashCode(alignment) + (unbounded ? 1 : 0);
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        WrapContentElement element;

        Node(WrapContentElement element) {
            this.element = element;
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
            boolean vertical = element.direction == 1;
            // For height, the width constraints pass through unchanged, the minimum height drops
            // to 0, and the maximum height becomes infinite when unbounded. The width case mirrors
            // this on the other axis.
            long child = vertical
                    ? Constraints.of(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), 0, element.unbounded ? Constraints.INFINITY : Constraints.maxHeight(constraints))
                    : Constraints.of(0, element.unbounded ? Constraints.INFINITY : Constraints.maxWidth(constraints), Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
            Dimensions placeable = measurable.e(child);
            // The box is the child's size clamped into the incoming constraints, so a child
            // smaller than the minimum gets a larger box and is aligned inside it.
            int w = Constraints.constrainWidth(constraints, placeable.width);
            int h = Constraints.constrainHeight(constraints, placeable.height);
            int x = 0;
            int y = 0;
            if (vertical) {
                // Without a VerticalAlignment the child is centred: an incoming minimum height of
                // 100 and a child of 40 give h 100 and y 30.
                y = element.alignment instanceof VerticalAlignment ? ((VerticalAlignment) element.alignment).align(placeable.height, h) : (h - placeable.height) / 2;
            } else {
                // The horizontal case passes the layout direction, so start and end can flip in
                // right-to-left layouts.
                x = element.alignment instanceof HorizontalPlacement
                        ? ((HorizontalPlacement) element.alignment).align(placeable.width, w, (LayoutDirection) scope.getLayoutDirection())
                        : (w - placeable.width) / 2;
            }
            // Places the measured child at the computed x, y offset inside the w x h box.
            return scope.layout(w, h, LayoutAlignment.NONE, new PlaceBlock(placeable, 1, x, y));
        }
    }
}
