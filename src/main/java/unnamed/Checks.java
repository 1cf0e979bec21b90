package unnamed;

/** Equality and failure checks (Kotlin's Intrinsics) and a scoped-run helper. */
public class Checks {
    public static final boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static final void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Runs the suspend block in a child scope (coroutineScope); {@code continuation} is the caller's. */
    public static final Object runScoped(Object block, Object continuation) {
        return SuspendCallsKt.runScoped(block, continuation);
    }

    /** An independent copy of the list. */
    public static final java.util.List<Object> snapshotOf(Iterable<?> list) {
        return CollectionOps.toList(list);
    }
}
