/*
 * Implements a single-pointer drag along one axis as a modifier element and its node. The element
 * creates a Node (f) and updates an existing one in place (g); equality is on handler identity,
 * axis and the enabled flag. The node claims the first unconsumed down and sums axis movement
 * until it passes the platform touch slop. It then calls onDragStarted and forwards each axis
 * delta, while feeding positions into a VelocityTracker so that release can report px/s through
 * onDragStopped. Cancellation stops the drag with zero velocity; both release and cancellation
 * reset the pointer and recycle the tracker.
 */
package unnamed;

import android.view.VelocityTracker;

/**
 * draggable(handler, orientation): after the pointer moves past the touch slop along the axis,
 * the drag starts, every further movement along the axis goes to the handler (and is consumed),
 * and the release reports the velocity.
 */
public final class DraggableElement extends ModifierNodeElement {
    public final DragHandler handler;
    public final boolean vertical;
    public final boolean enabled;

    public DraggableElement(DragHandler handler, boolean vertical, boolean enabled) {
        this.handler = handler;
        this.vertical = vertical;
        this.enabled = enabled;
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
        return o instanceof DraggableElement && ((DraggableElement) o).handler == handler && ((DraggableElement) o).vertical == vertical
                && ((DraggableElement) o).enabled == enabled;
    }

    @Override
    public int hashCode() {
        // Packs the two flags into the low bits next to the handler's identity hash, matching
        // equals, which compares the handler by reference.
        return System.identityHashCode(handler) * 4 + (vertical ? 2 : 0) + (enabled ? 1 : 0);
    }

    static final class Node extends ModifierNodeBase implements PointerTarget {
        /**
         * Replaced by g when an updated element arrives, so settings change without losing the
         * gesture in progress.
         */
        DraggableElement element;
        /**
         * Id of the tracked pointer, -1 when none; changes of other pointers are skipped.
         */
        private long pointer = -1;
        private boolean dragging;
        /**
         * Axis movement summed before the slop is crossed.
         */
        private float pending;
        private VelocityTracker tracker;
        /**
         * Down time stamped on the synthetic MotionEvents fed to the velocity tracker.
         */
        private long downTime;

        Node(DraggableElement element) {
            this.element = element;
        }

        @Override
        public void onPointerEvent(PointerEventData event, EventPass pass, long size) {
            // Only the Main pass is handled; while disabled, input is ignored and any claimed
            // pointer stays recorded.
            if (pass != EventPass.Main || !element.enabled) {
                return;
            }
            for (PointerChange c : event.changes) {
                // Claims a pointer only when none is tracked and no other handler has consumed the
                // down.
                if (pointer < 0 && c.changedToDown() && !c.isConsumed()) {
                    pointer = c.id;
                    dragging = false;
                    pending = 0f;
                    downTime = c.uptime;
                    continue;
                }
                if (c.id != pointer) {
                    continue;
                }
                // Release of the tracked pointer ends the gesture.
                if (!c.pressed) {
                    finish(c);
                    continue;
                }
                long move = c.positionChange();
                float d = element.vertical ? Units.second(move) : Units.first(move);
                track(c);
                if (!dragging) {
                    pending += d;
                    float slop = new ViewSettings(layoutNode.owner.getContext()).touchSlop();
                    // Keeps waiting while the sum stays within the slop or another handler
                    // consumed this move.
                    if (Math.abs(pending) <= slop || c.isConsumed()) {
                        continue;
                    }
                    dragging = true;
                    element.handler.onDragStarted();
                    // Only the excess beyond the slop is passed on: pending 10 with slop 8 gives
                    // 2, and pending -10 gives -2.
                    d = pending - Math.signum(pending) * slop;
                }
                // Once dragging, every move of this pointer is consumed, including moves with no
                // axis component.
                c.consume();
                if (d != 0f) {
                    element.handler.onDelta(d);
                }
            }
        }

        private void track(PointerChange c) {
            if (tracker == null) {
                tracker = VelocityTracker.obtain();
            }
            // A synthetic ACTION_MOVE carries the position and time and is recycled right after
            // being added.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(downTime, c.uptime, android.view.MotionEvent.ACTION_MOVE,
                    Units.first(c.position), Units.second(c.position), 0);
            tracker.addMovement(e);
            e.recycle();
        }

        private void finish(PointerChange c) {
            if (dragging) {
                c.consume();
                float velocity = 0f;
                if (tracker != null) {
                    // A units value of 1000 gives velocity in pixels per second.
                    tracker.computeCurrentVelocity(1000);
                    velocity = element.vertical ? tracker.getYVelocity() : tracker.getXVelocity();
                }
                element.handler.onDragStopped(velocity);
            }
            // Resets even when no drag started, so a tap also frees the pointer.
            reset();
        }

        private void reset() {
            dragging = false;
            pointer = -1;
            if (tracker != null) {
                tracker.recycle();
                tracker = null;
            }
        }

        @Override
        public void onCancelPointerInput() {
            if (dragging) {
                element.handler.onDragStopped(0f);
            }
            reset();
        }
    }
}
