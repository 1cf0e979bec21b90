/*
 * Re-runs a composable function later with the same six arguments it captured. On invoke it takes
 * the Composer from the first argument, forces bit 0 of the stored flags, refreshes them through
 * ComposeUtils.updateChangedFlags, and passes everything to GeometryUtils.c.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContinuationNode implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ActionFunction callback;
    public final UiModifier scope;
    public final BackState state;
    public final boolean first;
    public final int flags;

    public ContinuationNode(boolean enabled, ActionFunction callback, UiModifier scope, BackState state, boolean first, int flags) {
        this.enabled = enabled;
        this.callback = callback;
        this.scope = scope;
        this.state = state;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 0 is always set before refreshing the flags, whatever the stored value was.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        GeometryUtils.c(this.enabled, this.callback, this.scope, this.state, this.first, composer, updatedFlags);
        return UnitType.a;
    }
}
