/*
 * Neither helper returns normally: each throws IllegalStateException, and composeError puts a
 * fixed internal-error prefix before the message.
 */
package unnamed;

public final class Diagnostics {
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An inconsistency inside the composition runtime. */
    public static final void composeError(String message) {
        throw new IllegalStateException("Composition runtime internal error: " + message);
    }
}
