/*
 * Element and node of a minimum-size layout modifier: f creates the node, and g points an existing
 * node at a new element and invalidates it so it measures again. The node raises only a zero
 * incoming minimum, clamped to the incoming maximum, then lays the child out at its measured size.
 */
package unnamed;

/** defaultMinSize(minWidth, minHeight) in dp (NaN = none): used only where the incoming minimum is 0. */
public final class DefaultMinSizeElement extends ModifierNodeElement {
    public final float minWidth;
    public final float minHeight;

    public DefaultMinSizeElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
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
        // Float.compare treats NaN as equal to NaN, so two elements that both leave a side unset
        // compare equal.
        return o instanceof DefaultMinSizeElement && Float.compare(((DefaultMinSizeElement) o).minWidth, minWidth) == 0
                && Float.compare(((DefaultMinSizeElement) o).minHeight, minHeight) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight);
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        DefaultMinSizeElement element;

        Node(DefaultMinSizeElement element) {
            this.element = element;
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long c) {
            int minW = Constraints.minWidth(c);
            int minH = Constraints.minHeight(c);
            int maxW = Constraints.maxWidth(c);
            int maxH = Constraints.maxHeight(c);
            // A nonzero incoming minimum is kept even when it is smaller than minWidth.
            if (minW == 0 && !Float.isNaN(element.minWidth)) {
                // Example: 48dp at density 2 is 96px; with maxW 80 the minimum becomes 80, so min
                // never exceeds max.
                minW = Math.min(scope.roundToPx(element.minWidth), maxW);
            }
            if (minH == 0 && !Float.isNaN(element.minHeight)) {
                minH = Math.min(scope.roundToPx(element.minHeight), maxH);
            }
            Dimensions p = measurable.e(Constraints.of(minW, maxW, minH, maxH));
            return scope.layout(p.width, p.height, LayoutAlignment.NONE, new PlaceBlock(p, 0));
        }
    }
}
