package unnamed;

/**
 * The named suspend function whose continuation is SuspendContinuation: applies the source
 * function to the state holder. A resumption (sign bit of the continuation's flags set) completes
 * with the resumed result. No caller in the app reaches it.
 */
public final class SuspendOps {
    public static final Object perform(Object stateHolder, float x, float y, ActionFunction source, Object collector, Object continuation) {
        if (continuation instanceof SuspendContinuation) {
            SuspendContinuation state = (SuspendContinuation) continuation;
            if ((state.flags & Integer.MIN_VALUE) != 0) {
                state.flags -= Integer.MIN_VALUE;
                FailureChecks.throwOnFailure(state.result);
                return state.result;
            }
        }
        return source != null ? source.invoke(stateHolder) : UnitValue.INSTANCE;
    }
}
