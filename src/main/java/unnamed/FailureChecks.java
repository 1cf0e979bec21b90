package unnamed;

/** Result checks: {@code throwOnFailure} rethrows a failed result (a kotlin Result failure or a FailureBox). */
public class FailureChecks {
    public static final void throwOnFailure(Object result) {
        if (result instanceof FailureBox) {
            sneakyThrow(((FailureBox) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static final void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    /** The raw form of a failed result, as the coroutine machinery passes it on. */
    public static final Object failureOf(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
