/*
 * Always throws IllegalStateException with the message, so the method never returns normally.
 */
package unnamed;

public final class RuntimeChecks {
    public static final void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
