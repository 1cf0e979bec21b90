package unnamed;

/** onPlaced / onGloballyPositioned(callback): the callback (invoke(coordinates)) runs after each placement. */
public final class PositionedElement extends k31 {
    public final Object callback;

    public PositionedElement(Object callback) {
        this.callback = callback;
    }

    @Override
    public f31 f() {
        return new Node(this);
    }

    @Override
    public void g(f31 node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PositionedElement && ((PositionedElement) o).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }

    static final class Node extends f31 implements PositionedNode {
        PositionedElement element;

        Node(PositionedElement element) {
            this.element = element;
        }

        @Override
        public void onPlaced(Coordinates coordinates) {
            ((kotlin.jvm.functions.Function1) element.callback).invoke(coordinates);
        }
    }
}
