package unnamed;

/** Continuation of a named suspend function (Kotlin's ContinuationImpl); {@code t} = invokeSuspend. */
public abstract class nw extends kotlin.coroutines.jvm.internal.ContinuationImpl implements SuspendLambda {
    public nw(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }
}
