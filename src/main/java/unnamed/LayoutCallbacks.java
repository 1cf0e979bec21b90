package unnamed;

public final class LayoutCallbacks {
    private LayoutCallbacks() {
    }

    /** onGloballyPositioned(callback): callback(coordinates) after each placement. */
    public static g31 onPositioned(UiModifier m, Object callback) {
        return Modifiers.onPlaced(m, callback);
    }
}
