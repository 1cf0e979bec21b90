/*
 * Holds the saved locals, the result and the resume label for a call run by
 * ContinuationRunner.run. invokeSuspend stores the result, sets the top bit of label, and
 * re-enters run with this object as the last argument and null for every other argument.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ActionFunction L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    public SuspendLambdaState(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit leaves the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ContinuationRunner.run(null, null, null, null, null, null, this);
    }
}
