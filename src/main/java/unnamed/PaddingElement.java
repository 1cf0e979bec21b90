/*
 * Describes a padding modifier. The constructor rejects negative values, f creates a Node for a
 * new element, and g repoints an existing Node at an updated one. Node measures the child inside
 * constraints reduced by the padding, adds the padding back and lays the child out offset by start
 * and top. equals and hashCode cover all four values.
 */
package unnamed;

/** padding(start, top, end, bottom) in dp; start and end follow the layout direction. */
public final class PaddingElement extends ModifierNodeElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        // Zero is allowed; only negative values throw.
        if (start < 0 || top < 0 || end < 0 || bottom < 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
        // Node reads its values through element, so replacing the field lets later measure and
        // intrinsic calls see the new padding.
        node.invalidateNode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaddingElement)) {
            return false;
        }
        PaddingElement p = (PaddingElement) o;
        return p.start == start && p.top == top && p.end == end && p.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        PaddingElement element;

        Node(PaddingElement element) {
            this.element = element;
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
            // Each side is rounded separately here, while the intrinsic methods round the
            // start+end and top+bottom sums.
            int s = scope.roundToPx(element.start);
            int t = scope.roundToPx(element.top);
            int e = scope.roundToPx(element.end);
            int b = scope.roundToPx(element.bottom);
            int horizontal = s + e;
            int vertical = t + b;
            Dimensions p = measurable.e(Constraints.offset(constraints, -horizontal, -vertical));
            // Adds the padding back and clamps to the incoming constraints: a child 50 px wide
            // with 8 px on each side asks for 66.
            int w = Constraints.constrainWidth(constraints, p.width + horizontal);
            int h = Constraints.constrainHeight(constraints, p.height + vertical);
            // Passes the measured child and the start and top insets s and t to PlaceBlock.
            return scope.layout(w, h, LayoutAlignment.NONE, new PlaceBlock(p, 1, s, t));
        }

        @Override
        public int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
            // Adds the horizontal padding to the child's value; the min and max variants differ
            // only in which child method they call.
            return measurable.w0(height) + scope.roundToPx(element.start + element.end);
        }

        @Override
        public int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
            return measurable.n0(height) + scope.roundToPx(element.start + element.end);
        }

        @Override
        public int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
            return measurable.z0(width) + scope.roundToPx(element.top + element.bottom);
        }

        @Override
        public int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
            return measurable.f(width) + scope.roundToPx(element.top + element.bottom);
        }
    }
}
