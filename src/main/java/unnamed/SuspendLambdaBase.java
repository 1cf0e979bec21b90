package unnamed;

/** Suspend lambda base (Kotlin's SuspendLambda) under the project's names. */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda implements SuspendLambda {
    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Copies this lambda for a new completion, with the receiver in {@code value}. */
    public ContinuationHandle create(ContinuationHandle completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create((ContinuationHandle) ContinuationAdapter.of(completion), ScopeAdapter.wrap(value));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
