package unnamed;

import kotlin.coroutines.Continuation;

/** Suspend lambda base with the short member names: {@code r} = create, {@code t} = invokeSuspend. */
public abstract class SuspendLambdaAdapter extends SuspendLambdaBase {
    public SuspendLambdaAdapter(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> r(Continuation<Object> completion, Object value);

    public abstract Object t(Object result);

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        return ContinuationAdapter.of(r(completion, value));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}
