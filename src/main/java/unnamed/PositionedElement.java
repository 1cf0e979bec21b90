/*
 * A modifier element whose node runs a stored callback with the content's coordinates after each
 * placement. f creates the node, and g points an existing node at a newer element, so the node
 * stays while its callback changes. Two elements compare equal only when they hold the same
 * callback object.
 */
package unnamed;

/** onPlaced / onGloballyPositioned(callback): the callback (invoke(coordinates)) runs after each placement. */
public final class PositionedElement extends ModifierNodeElement {
    public final Object callback;

    public PositionedElement(Object callback) {
        this.callback = callback;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity, not equals, is compared, so two distinct lambdas with the same behaviour make
        // unequal elements; hashCode uses identity to match.
        return o instanceof PositionedElement && ((PositionedElement) o).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }

    static final class Node extends ModifierNodeBase implements PositionedNode {
        PositionedElement element;

        Node(PositionedElement element) {
            this.element = element;
        }

        /**
         * The callback is read through element at call time, so after g the newer callback runs; a
         * callback that is not a Function1 fails the cast.
         */
        @Override
        public void onPlaced(Coordinates coordinates) {
            ((kotlin.jvm.functions.Function1) element.callback).invoke(coordinates);
        }
    }
}
