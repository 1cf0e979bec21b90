/*
 * Re-invokes OutlineUtils.collectWith for a captured scope and block when invoked with a Composer.
 * The changed-argument value is read and then discarded; only the stored mask, with bit 0 forced
 * on and refreshed, and the stored changed value are passed on.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContinuationStep extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final UiModifier scope;
    public final Function2<Object, Object, Object> block;
    public final int changed;
    public final int mask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on mask, not on changed; changed is forwarded untouched as the last
        // argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.mask | 1);
        OutlineUtils.collectWith(this.scope, this.block, composer, updatedFlags, this.changed);
        return UnitType.a;
    }

    public ContinuationStep(UiModifier scope, Function2<Object, Object, Object> block, int mask, int changed) {
        super(2);
        this.scope = scope;
        this.block = block;
        this.mask = mask;
        this.changed = changed;
    }
}
