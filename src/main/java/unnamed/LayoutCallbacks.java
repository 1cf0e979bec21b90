/*
 * Forwards a placement-callback modifier through one static helper; the class cannot be
 * instantiated.
 */
package unnamed;

public final class LayoutCallbacks {
    private LayoutCallbacks() {
    }

    /** onGloballyPositioned(callback): callback(coordinates) after each placement. */
    public static UiModifier onPositioned(UiModifier m, Object callback) {
        return Modifiers.onPlaced(m, callback);
    }
}
