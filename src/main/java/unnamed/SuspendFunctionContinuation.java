package unnamed;

/** Continuation of a named suspend function (Kotlin's ContinuationImpl); {@code t} = invokeSuspend. */
public abstract class SuspendFunctionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl implements SuspendLambda {
    public SuspendFunctionContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }
}
