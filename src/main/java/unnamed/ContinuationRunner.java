package unnamed;

/**
 * Named suspend functions whose continuations are SuspendLambdaState and FetchSuspendState. A call
 * with a continuation of that type whose label has the sign bit set is a resumption: the bit is
 * cleared and the resumed result completes the call. No caller in the app reaches them.
 */
public final class ContinuationRunner {
    /** Runs the action ({@code L$3}) once and completes with its result. */
    public static final Object run(Object a, Object b, Object c, ActionFunction action, Object d, Object e, Object continuation) {
        if (continuation instanceof SuspendLambdaState) {
            SuspendLambdaState state = (SuspendLambdaState) continuation;
            if ((state.label & Integer.MIN_VALUE) != 0) {
                state.label -= Integer.MIN_VALUE;
                FailureChecks.throwOnFailure(state.result);
                return state.result;
            }
        }
        SuspendLambdaState state = new SuspendLambdaState((ContinuationHandle) ContinuationAdapter.of(continuation));
        state.L$3 = action;
        return action != null ? action.invoke(a) : UnitValue.INSTANCE;
    }

    /** The holder's current value. */
    public static final Object fetch(ValueHolder<?> flow, Object unused, Object continuation) {
        if (continuation instanceof FetchSuspendState) {
            FetchSuspendState state = (FetchSuspendState) continuation;
            if ((state.label & Integer.MIN_VALUE) != 0) {
                state.label -= Integer.MIN_VALUE;
                FailureChecks.throwOnFailure(state.value);
                return state.value;
            }
        }
        return flow.getValue();
    }
}
