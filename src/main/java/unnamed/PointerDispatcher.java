/*
 * Tracks active pointers by pointer id and turns each MotionEvent into one PointerEventData per
 * target node. dispatch builds a PointerChange for each tracked pointer, merges their stored paths
 * into one de-duplicated target list, filters and offsets the changes per target, and then walks
 * that list in three passes. A pointer's record ends when its change is unpressed, on cancel, or
 * at the next ACTION_DOWN. onNodeDetached trims the paths, and the passes skip any node that is no
 * longer attached.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the host's MotionEvents into pointer events for the pointer nodes under each pointer: the
 * nodes are found when the pointer goes down and keep receiving that pointer until it goes up.
 * Each event runs the Initial pass (outer nodes first), the Main pass (inner first), then Final.
 */
final class PointerDispatcher {
    private static final class Pointer {
        long position;
        long uptime;
        boolean pressed;
        int type;
        /**
         * Filled once by hitTest at down. The merged target list is walked forward for Initial and
         * Final and backward for Main, so hitTest's order decides which nodes see an event first.
         */
        final ArrayList<PointerTarget> path = new ArrayList<>();
    }

    private final HostView host;
    /**
     * An entry lives from the event where its pointer goes down until the first event in which
     * that pointer's change is unpressed.
     */
    private final HashMap<Integer, Pointer> pointers = new HashMap<>();

    PointerDispatcher(HostView host) {
        this.host = host;
    }

    boolean dispatch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            cancel();
            return true;
        }
        int actionIndex = event.getActionIndex();
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
        // A primary down starts a new gesture, so records left from a gesture that never saw an up
        // or a cancel are dropped.
        if (action == MotionEvent.ACTION_DOWN) {
            pointers.clear();
        }
        long time = event.getEventTime();
        ArrayList<Object[]> changes = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            long pos = Units.packFloats(event.getX(i), event.getY(i));
            Pointer p = pointers.get(id);
            boolean isNew = p == null;
            if (isNew) {
                // An unknown pointer is adopted only if it is the one going down in this event. A
                // move from a pointer whose down was never seen is skipped and reaches no node.
                if (!(down && i == actionIndex)) {
                    continue;
                }
                p = new Pointer();
                p.position = pos;
                p.uptime = time;
                p.type = event.getToolType(i) == MotionEvent.TOOL_TYPE_MOUSE ? PointerChange.TYPE_MOUSE : PointerChange.TYPE_TOUCH;
                host.root.hitTest(event.getX(i), event.getY(i), PointerTarget.class, p.path);
                pointers.put(id, p);
            }
            // Only the pointer at the action index of an up action turns unpressed. For
            // ACTION_POINTER_UP with action index 1 and two pointers, pointer 0 stays pressed and
            // pointer 1 reports released.
            boolean pressed = !(up && i == actionIndex);
            // For a new pointer the previous position and time equal the current ones and
            // previousPressed is false. The p fields are overwritten only after this line, so
            // every change carries the last event's values as previous.
            PointerChange c = new PointerChange(id, time, pos, pressed, p.uptime, p.position, !isNew && p.pressed, p.type, new boolean[1]);
            changes.add(new Object[]{p, c});
            p.position = pos;
            p.uptime = time;
            p.pressed = pressed;
        }
        if (changes.isEmpty()) {
            return false;
        }
        // One kind covers the whole event: when a second finger goes down, targets reached only by
        // the first finger also get PRESS, with just a move change.
        int kind = down ? PointerEventData.PRESS : up ? PointerEventData.RELEASE : PointerEventData.MOVE;
        ArrayList<PointerTarget> targets = new ArrayList<>();
        for (Object[] pc : changes) {
            for (PointerTarget t : ((Pointer) pc[0]).path) {
                if (!targets.contains(t)) {
                    targets.add(t);
                }
            }
        }
        HashMap<PointerTarget, PointerEventData> local = new HashMap<>();
        for (PointerTarget t : targets) {
            ArrayList<PointerChange> list = new ArrayList<>();
            for (Object[] pc : changes) {
                // Each target sees only the changes of pointers whose path contains it; a target
                // with no coordinator gets origin (0, 0).
                if (((Pointer) pc[0]).path.contains(t)) {
                    list.add((PointerChange) pc[1]);
                }
            }
            ModifierNodeBase node = (ModifierNodeBase) t;
            float[] origin = node.coordinator != null ? node.coordinator.rootOrigin() : new float[2];
            local.put(t, new PointerEventData(list, event.getButtonState(), kind).offset(origin[0], origin[1]));
        }
        // This order matters: PointerInputNode starts its handler only during the Initial pass.
        pass(targets, local, EventPass.Initial, false);
        pass(targets, local, EventPass.Main, true);
        pass(targets, local, EventPass.Final, false);
        // Released pointers are removed only after all passes, so every target still receives the
        // release.
        for (Object[] pc : changes) {
            if (!((PointerChange) pc[1]).pressed) {
                pointers.values().remove(pc[0]);
            }
        }
        return !targets.isEmpty();
    }

    /**
     * Gives each attached target its prepared event and its coordinator's measured size packed as
     * ints, or 0 without a coordinator; reverse walks from the end.
     */
    private static void pass(List<PointerTarget> targets, HashMap<PointerTarget, PointerEventData> local, EventPass pass, boolean reverse) {
        for (int i = 0; i < targets.size(); i++) {
            PointerTarget t = targets.get(reverse ? targets.size() - 1 - i : i);
            ModifierNodeBase node = (ModifierNodeBase) t;
            if (!node.attached) {
                continue;
            }
            Coordinator c = node.coordinator;
            long size = c != null ? Units.packInts(c.measuredWidth, c.measuredHeight) : 0L;
            t.onPointerEvent(local.get(t), pass, size);
        }
    }

    /**
     * Gathers the distinct targets of all tracked pointers and empties the map, then calls
     * onCancelPointerInput once per target; detached nodes are not skipped here.
     */
    private void cancel() {
        ArrayList<PointerTarget> all = new ArrayList<>();
        for (Pointer p : pointers.values()) {
            for (PointerTarget t : p.path) {
                if (!all.contains(t)) {
                    all.add(t);
                }
            }
        }
        pointers.clear();
        for (PointerTarget t : all) {
            t.onCancelPointerInput();
        }
    }

    /**
     * Targets of the detached layout node, compared by identity, leave every path; the pointers
     * stay tracked for their remaining targets.
     */
    void onNodeDetached(LayoutNode node) {
        for (Pointer p : pointers.values()) {
            p.path.removeIf(t -> ((ModifierNodeBase) t).layoutNode == node);
        }
    }
}
