package unnamed;

public final class ChangeChecks {
    private ChangeChecks() {
    }

    /** The pointer went up in this event. */
    public static boolean isReleased(PointerChange change) {
        return !change.pressed && change.previousPressed;
    }
}
