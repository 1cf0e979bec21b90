/*
 * Both methods throw IllegalStateException with the given message and never return normally.
 */
package unnamed;

public final class Logger2 {
    public static final void error(String message) {
        throw new IllegalStateException(message);
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
