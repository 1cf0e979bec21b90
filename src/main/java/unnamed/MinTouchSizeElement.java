/*
 * A stateless singleton: f builds a fresh Node and g has nothing to update. Node measures the
 * child once, raises each side to at least 48 dp in pixels, fits that into the constraints, and
 * centres the child.
 */
package unnamed;

/** minimumInteractiveComponentSize: content smaller than 48 dp is given 48 dp of room, centred. */
public final class MinTouchSizeElement extends ModifierNodeElement {
    public static final MinTouchSizeElement INSTANCE = new MinTouchSizeElement();
    static final float MIN_DP = 48f;

    private MinTouchSizeElement() {
    }

    @Override
    public ModifierNodeBase f() {
        return new Node();
    }

    @Override
    public void g(ModifierNodeBase node) {
    }

    static final class Node extends ModifierNodeBase implements LayoutNodeModifier {
        @Override
        public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
            Dimensions p = measurable.e(constraints);
            int min = scope.roundToPx(MIN_DP);
            int w = Constraints.constrainWidth(constraints, Math.max(p.width, min));
            int h = Constraints.constrainHeight(constraints, Math.max(p.height, min));
            // Example: a 30x30 child at density 1 gives 48x48 and offset (48-30)/2 = 9; odd gaps
            // round down, and a child wider than w gets a negative offset.
            return scope.layout(w, h, LayoutAlignment.NONE, new PlaceBlock(p, 1, (w - p.width) / 2, (h - p.height) / 2));
        }
    }
}
