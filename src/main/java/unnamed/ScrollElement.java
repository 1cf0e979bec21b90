/*
 * One element class builds and updates both nodes of a scroll modifier, with kind choosing which
 * node f creates and g updates. The drag node follows a single pointer. Once the pointer moves
 * past the touch slop, it feeds the motion, negated, into the shared ScrollState. It keeps the
 * state's interaction marked in progress until the pointer lifts or input is cancelled.
 */
package unnamed;

/**
 * verticalScroll / horizontalScroll(state): kind 0 lays the content out unbounded along the axis
 * and shifts it by the scroll value ({@link ScrollableLayoutNode}); kind 1 turns drags on the
 * container into scroll deltas.
 */
public final class ScrollElement extends ModifierNodeElement {
    public final int kind;
    public final ScrollState state;
    public final boolean vertical;

    public ScrollElement(int kind, ScrollState state, boolean vertical) {
        this.kind = kind;
        this.state = state;
        this.vertical = vertical;
    }

    @Override
    public ModifierNodeBase f() {
        if (kind == 0) {
            ScrollableLayoutNode node = new ScrollableLayoutNode();
            node.state = state;
            node.isVertical = vertical;
            return node;
        }
        return new DragNode(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        // The layout node's fields change in place and the node is then invalidated. The drag node
        // only swaps its element, because it reads the element on every event.
        if (kind == 0) {
            ((ScrollableLayoutNode) node).state = state;
            ((ScrollableLayoutNode) node).isVertical = vertical;
            node.invalidateNode();
        } else {
            ((DragNode) node).element = this;
        }
    }

    @Override
    public boolean equals(Object o) {
        // State is compared by identity, so a new element with the same state object, kind and
        // axis counts as equal; hashCode uses the identity hash to match.
        return o instanceof ScrollElement && ((ScrollElement) o).kind == kind && ((ScrollElement) o).state == state && ((ScrollElement) o).vertical == vertical;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state) * 31 + kind * 2 + (vertical ? 1 : 0);
    }

    static final class DragNode extends ModifierNodeBase implements PointerTarget {
        ScrollElement element;
        /**
         * -1 means no pointer is being followed.
         */
        private long pointer = -1;
        private boolean dragging;
        private float pending;

        DragNode(ScrollElement element) {
            this.element = element;
        }

        @Override
        public void onPointerEvent(PointerEventData event, EventPass pass, long size) {
            if (pass != EventPass.Main) {
                return;
            }
            for (PointerChange c : event.changes) {
                // Only a down that arrives while no pointer is followed is claimed; later pointers
                // are ignored until stop clears it.
                if (pointer < 0 && c.changedToDown()) {
                    pointer = c.id;
                    dragging = false;
                    pending = 0f;
                    continue;
                }
                if (c.id != pointer) {
                    continue;
                }
                if (!c.pressed) {
                    stop();
                    continue;
                }
                // A change already consumed by another handler moves nothing here.
                if (c.isConsumed()) {
                    continue;
                }
                long move = c.positionChange();
                float delta = element.vertical ? Units.second(move) : Units.first(move);
                // Before dragging starts, movement builds up in pending. With slop 8 and moves of
                // 5 then 6, pending becomes 11. That passes the slop, so the first delta is 11 - 8
                // = 3.
                if (!dragging) {
                    pending += delta;
                    float slop = new ViewSettings(layoutNode.owner.getContext()).touchSlop();
                    if (Math.abs(pending) <= slop) {
                        continue;
                    }
                    dragging = true;
                    element.state.interaction.start();
                    delta = pending - Math.signum(pending) * slop;
                }
                // The delta is negated: a finger moving up (negative) increases the scroll value.
                // The change is consumed only when the state actually moved, so at an edge it
                // stays unconsumed.
                float used = element.state.dispatchDelta(-delta);
                if (used != 0f) {
                    c.consume();
                }
            }
        }

        private void stop() {
            if (dragging) {
                element.state.interaction.stop();
            }
            dragging = false;
            pointer = -1;
        }

        @Override
        public void onCancelPointerInput() {
            stop();
        }
    }
}
