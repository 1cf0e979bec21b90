/*
 * When resumed through t, stores the value in input, sets the sign bit of labelBits and re-enters
 * owner.b with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class RetryContinuation extends SuspendFunctionContinuation {
    public Object result;
    public FlowCollector<Object> flowCollector;
    public Object input;
    public int labelBits;
    public final FileCoordinator owner;

    public RetryContinuation(FileCoordinator owner, SuspendFunctionContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object input) {
        this.input = input;
        // ORing with Integer.MIN_VALUE sets only the sign bit; lower bits already in labelBits are
        // kept.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
