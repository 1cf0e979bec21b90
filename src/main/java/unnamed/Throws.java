/*
 * Static helpers that each throw one unchecked exception and never return normally, so a branch
 * can end with a single call.
 */
package unnamed;

/** Throwing helpers of the coroutine state machines. */
public final class Throws {
    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void nothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static final void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Unlike illegalState, the message here is fixed, so every caller reports the same text.
     */
    public static final void rejectContext() {
        throw new IllegalStateException("A blocking context cannot wait for frames");
    }
}
