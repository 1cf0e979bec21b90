/*
 * Repeats the slider's render call for a composer. The constructor captures every argument of the
 * earlier call, and invoke passes them back to CellInfoParsingKt.renderSlider together with the
 * composer it is given. Bit 0 is set on the captured changed flags before
 * ComposeUtils.updateChangedFlags adjusts them. The second invoke argument is not used, and
 * UnitValue.INSTANCE is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of CellInfoParsingKt.renderSlider: repeats the call with its arguments. */
public final class SliderRestarter implements Function2<Object, Object, Object> {
    private final SliderState state;
    private final UiModifier modifier;
    private final float stepDp;
    private final SliderColors colors;
    private final PaddingSpec padding;
    private final int changed;
    private final int defaults;

    public SliderRestarter(SliderState state, UiModifier modifier, float stepDp, SliderColors colors, PaddingSpec padding,
            int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.stepDp = stepDp;
        this.colors = colors;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        CellInfoParsingKt.renderSlider(state, modifier, stepDp, colors, padding, (UiComposer) composer,
                ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
