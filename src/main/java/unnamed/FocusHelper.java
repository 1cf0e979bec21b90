package unnamed;

public final class FocusHelper {
    private FocusHelper() {
    }

    /** Tells the input session where the cursor is, so the platform can keep it in view. */
    public static void notifyFocusedRect(TextInputState state, TextValue value, Object offsetMapping) {
        InputSession session = state.inputSession;
        NodeCoordinates coordinates = state.layoutCoordinates;
        if (session == null || coordinates == null || !state.hasFocus()) {
            return;
        }
        Bounds bounds = coordinates.boundingBoxOf(coordinates, false);
        session.platformSession.notifyFocusedRect(bounds);
    }
}
