/*
 * Throws an IllegalStateException carrying the given message.
 */
package unnamed;

public final class StateChecks {
    public static final void a(String message) {
        throw new IllegalStateException(message);
    }
}
