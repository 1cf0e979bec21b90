/*
 * Keeps renderSignalMeter's arguments so the composer can run that one call again on its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of SignalComposables.renderSignalMeter: repeats the call with its arguments. */
public final class SignalMeterRestartLambda implements Function2<Object, Object, Object> {
    private final Metric metric;
    private final UiModifier modifier;
    private final float labelWidth;
    private final float valueWidth;
    private final float barHeight;
    /**
     * changed and defaults are the bit masks of the first call, handed back on each rerun.
     */
    private final int changed;
    private final int defaults;

    public SignalMeterRestartLambda(Metric metric, UiModifier modifier, float labelWidth, float valueWidth,
            float barHeight, int changed, int defaults) {
        this.metric = metric;
        this.modifier = modifier;
        this.labelWidth = labelWidth;
        this.valueWidth = valueWidth;
        this.barHeight = barHeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The lowest bit of changed is set before updateChangedFlags, and the flags argument of
        // invoke is not used.
        SignalComposables.renderSignalMeter(metric, modifier, labelWidth, valueWidth, barHeight, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
