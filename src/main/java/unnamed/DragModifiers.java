/*
 * Shortcut that attaches an enabled vertical drag to a modifier by delegating to Drags.draggable.
 */
package unnamed;

public final class DragModifiers {
    private DragModifiers() {
    }

    /** Vertical draggable driving {@code handler}. */
    public static UiModifier draggable(UiModifier m, DragHandler handler) {
        return Drags.draggable(m, handler, true, true);
    }
}
