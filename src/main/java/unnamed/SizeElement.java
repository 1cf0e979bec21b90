/*
 * Holds four dp size limits and a flag, and measures a layout child under constraints derived from
 * them. f builds a Node bound to this element, and g points an existing Node at a new element and
 * then calls invalidateNode on it. In Node.measure, target turns the dp limits into pixel
 * constraints, the child is measured with them, and the layout takes the child's measured width
 * and height. Equality and hashing compare the floats with Float.compare, so unset (NaN) limits
 * match.
 */
package unnamed;

/**
 * Size limits in dp (NaN = not set). With {@code enforceIncoming} the limits are kept inside the
 * incoming constraints; otherwise they replace them where set.
 */
public class SizeElement extends ModifierNodeElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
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
        if (!(o instanceof SizeElement)) {
            return false;
        }
        SizeElement e = (SizeElement) o;
        // Float.compare treats NaN as equal to NaN, so two elements with the same unset limits
        // compare equal; with == they never would.
        return same(e.minWidth, minWidth) && same(e.minHeight, minHeight) && same(e.maxWidth, maxWidth) && same(e.maxHeight, maxHeight) && e.enforceIncoming == enforceIncoming;
    }

    private static boolean same(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode agrees with the Float.compare equality above, so equal elements, NaN
        // fields included, hash the same.
        return ((Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight)) * 31 + Float.hashCode(maxWidth)) * 31 + Float.hashCode(maxHeight) + (enforceIncoming ? 1 : 0);
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        SizeElement element;

        Node(SizeElement element) {
            this.element = element;
        }

        /**
         * NaN gives the caller's fallback (INFINITY for a max, 0 for a min), an infinite dp gives
         * Constraints.INFINITY, and any other value is rounded to pixels and kept at 0 or more.
         */
        private static int px(LayoutScope scope, float dp, int fallback) {
            if (Float.isNaN(dp)) {
                return fallback;
            }
            if (Float.isInfinite(dp)) {
                return Constraints.INFINITY;
            }
            return Math.max(0, scope.roundToPx(dp));
        }

        long target(LayoutScope scope, long constraints) {
            SizeElement e = element;
            int maxW = px(scope, e.maxWidth, Constraints.INFINITY);
            int maxH = px(scope, e.maxHeight, Constraints.INFINITY);
            int minW = px(scope, e.minWidth, 0);
            int minH = px(scope, e.minHeight, 0);
            // Keeps min at or below a finite max; for example minWidth 100 and maxWidth 50 at a
            // scale of one pixel per dp gives minW 100 and maxW 50, so minW becomes 50.
            if (minW > maxW && maxW != Constraints.INFINITY) {
                minW = maxW;
            }
            if (minH > maxH && maxH != Constraints.INFINITY) {
                minH = maxH;
            }
            if (e.enforceIncoming) {
                return Constraints.constrain(constraints, Constraints.of(minW, maxW, minH, maxH));
            }
            // Each unset side takes the incoming value, bounded by this element's other side: an
            // unset min is capped at maxW and an unset max is raised to at least minW. For
            // example, incoming width 0..300 with minWidth NaN and maxWidth 200 gives width
            // 0..200.
            return Constraints.of(
                    Float.isNaN(e.minWidth) ? Math.min(Constraints.minWidth(constraints), maxW) : minW,
                    Float.isNaN(e.maxWidth) ? Math.max(Constraints.maxWidth(constraints), minW) : maxW,
                    Float.isNaN(e.minHeight) ? Math.min(Constraints.minHeight(constraints), maxH) : minH,
                    Float.isNaN(e.maxHeight) ? Math.max(Constraints.maxHeight(constraints), minH) : maxH);
        }

        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
            Dimensions placeable = measurable.e(target(scope, constraints));
            return scope.layout(placeable.width, placeable.height, LayoutAlignment.NONE, new PlaceBlock(placeable, 0));
        }
    }
}
