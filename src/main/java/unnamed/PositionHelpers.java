/*
 * Attaches a placement callback to a modifier by delegating to Modifiers.onPlaced.
 */
package unnamed;

public final class PositionHelpers {
    private PositionHelpers() {
    }

    public static UiModifier onPositioned(UiModifier m, Object callback) {
        return Modifiers.onPlaced(m, callback);
    }
}
