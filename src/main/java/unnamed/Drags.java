/*
 * Factory helpers for drag gestures: a remembered DraggableState, and a draggable modifier that
 * appends a DraggableElement.
 */
package unnamed;

/** Drag gestures. */
public final class Drags {
    private Drags() {
    }

    /** rememberDraggableState(onDelta): remembered; its action is kept current. */
    public static DraggableState rememberDraggableState(Object onDelta, Object composer) {
        Composer c = (Composer) composer;
        Object v = c.rememberedValue();
        // Makes and stores a new state when the slot holds something else or the action differs by
        // identity, so the returned state always calls the latest action.
        if (!(v instanceof DraggableState) || ((DraggableState) v).onDelta != onDelta) {
            v = new DraggableState(onDelta);
            c.updateRememberedValue(v);
        }
        return (DraggableState) v;
    }

    public static UiModifier draggable(UiModifier m, DragHandler handler, boolean vertical, boolean enabled) {
        return m.then(new DraggableElement(handler, vertical, enabled));
    }
}
