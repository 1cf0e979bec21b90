package unnamed;

/**
 * wrapContentWidth / wrapContentHeight: the content is measured without the incoming minimum on
 * that axis (and, when unbounded, without its maximum) and aligned inside the space it is given.
 * direction 0 width (alignment a HorizontalPlacement), 1 height (a fi).
 */
public final class WrapContentElement extends k31 {
    public final int direction;
    public final Object alignment;
    public final boolean unbounded;

    public WrapContentElement(int direction, Object alignment, boolean unbounded) {
        this.direction = direction;
        this.alignment = alignment;
        this.unbounded = unbounded;
    }

    @Override
    public f31 f() {
        return new Node(this);
    }

    @Override
    public void g(f31 node) {
        ((Node) node).element = this;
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

    static final class Node extends f31 implements LayoutNodeModifier {
        WrapContentElement element;

        Node(WrapContentElement element) {
            this.element = element;
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long c) {
            boolean vertical = element.direction == 1;
            long child = vertical
                    ? Constraints.of(Constraints.minWidth(c), Constraints.maxWidth(c), 0, element.unbounded ? Constraints.INFINITY : Constraints.maxHeight(c))
                    : Constraints.of(0, element.unbounded ? Constraints.INFINITY : Constraints.maxWidth(c), Constraints.minHeight(c), Constraints.maxHeight(c));
            Dimensions p = measurable.e(child);
            int w = Constraints.constrainWidth(c, p.width);
            int h = Constraints.constrainHeight(c, p.height);
            int x = 0;
            int y = 0;
            if (vertical) {
                y = element.alignment instanceof fi ? ((fi) element.alignment).align(p.height, h) : (h - p.height) / 2;
            } else {
                x = element.alignment instanceof HorizontalPlacement
                        ? ((HorizontalPlacement) element.alignment).align(p.width, w, (LayoutDirection) scope.getLayoutDirection())
                        : (w - p.width) / 2;
            }
            return scope.layout(w, h, LayoutAlignment.NONE, new PlaceBlock(p, 1, x, y));
        }
    }
}
