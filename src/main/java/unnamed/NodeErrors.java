/*
 * A static helper that always throws IllegalStateException with the given message and never
 * returns normally.
 */
package unnamed;

public final class NodeErrors {
    private NodeErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
