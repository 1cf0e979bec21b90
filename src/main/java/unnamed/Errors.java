package unnamed;

import java.io.IOException;

/**
 * Throw helpers for the call sites that end a path with an error; each one always throws. Checked
 * exceptions are thrown without being declared, like Kotlin does.
 */
public final class Errors {
    private Errors() {
    }

    /** Throws IllegalStateException with the message; the messages reach the user as they are. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The message is the prefix followed by the value, e.g. a coroutine context. */
    public static void illegalStateFor(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void ioFailure(String message) {
        throw Errors.<RuntimeException>sneaky(new IOException(message));
    }

    /** An exhaustive branch that matched nothing. */
    public static void p() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
