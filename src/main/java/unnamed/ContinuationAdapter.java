/*
 * Wraps a kotlin continuation as a SuspendLambda and forwards context, resumption and toString to
 * it. The factory returns null or an existing SuspendLambda unchanged. It unwraps a
 * ContinuationBase through its kotlin view first, so only other kotlin continuations get a new
 * wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Presents any kotlin continuation under the project's continuation names. */
public final class ContinuationAdapter implements SuspendLambda {
    public final kotlin.coroutines.Continuation<Object> delegate;

    private ContinuationAdapter(kotlin.coroutines.Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static SuspendLambda of(Object continuation) {
        if (continuation == null || continuation instanceof SuspendLambda) {
            return (SuspendLambda) continuation;
        }
        // A ContinuationBase does not implement kotlin's Continuation, so without this step the
        // cast below would throw ClassCastException.
        if (continuation instanceof ContinuationBase) {
            return of(((ContinuationBase) continuation).asContinuation());
        }
        return new ContinuationAdapter((kotlin.coroutines.Continuation<Object>) continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
