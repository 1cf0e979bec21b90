/*
 * Re-enters a SuspendingTask with itself as the continuation, after storing the value it was
 * resumed with.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public final SuspendingTask delegate;
    public int labelBits;
    public Object resumeValue;
    public Object result;

    public ContinuationImpl2(SuspendingTask task, Continuation continuation) {
        super(continuation);
        this.delegate = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of labelBits, so the lower label bits survive the call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.delegate.run(null, this);
    }
}
