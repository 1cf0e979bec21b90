/*
 * Runs one of a ScopeHolder's blocks as a suspendable effect body, with kind choosing the block
 * and the coroutine scope passed in as its first argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Effect body of a ScopeHolder: kind 0 runs its onEnter block, kind 1 its onSettle block. */
public final class ScopeCallback extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final ScopeHolder holder;
    public final int kind;
    private Object scope;
    private int label;

    public ScopeCallback(ScopeHolder holder, ContinuationHandle completion, int kind) {
        super(2, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        // Each run works on a fresh copy holding the scope, so one run's label cannot affect
        // another.
        ScopeCallback copy = new ScopeCallback(holder, completion, kind);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScopeCallback) create((ContinuationHandle) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CellInfoParsingKt.throwIfFailure(result);
        Function2<Object, Object, Object> block = kind == 0 ? holder.onEnter : holder.onSettle;
        // label marks a started block, so resuming after a suspension does not call it again. A
        // null block finishes at once with Unit.
        if (label == 0 && block != null) {
            label = 1;
            Object r = block.invoke(scope, this);
            // Returns the suspension marker so that the caller suspends too.
            if (r == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        }
        return UnitValue.INSTANCE;
    }
}
