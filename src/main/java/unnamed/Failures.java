/*
 * Throw helpers that always throw: IllegalStateException or IllegalArgumentException with the
 * given message, or an IllegalStateException with the fixed text "Check failed.".
 */
package unnamed;

public class Failures {
    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails a check without a message. */
    public static final void raise() {
        throw new IllegalStateException("Check failed.");
    }
}
