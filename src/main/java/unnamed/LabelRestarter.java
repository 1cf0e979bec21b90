/*
 * Runs when the composer restarts this scope, redrawing with the state, modifier, result flag and
 * content captured from the last call and ignoring the incoming flags argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of CellInfoParsingKt.renderLabelRow: repeats the call with its arguments. */
public final class LabelRestarter implements Function2<Object, Object, Object> {
    private final LabelState state;
    private final UiModifier modifier;
    private final boolean hasResult;
    private final ComposableContent content;
    private final int changed;

    public LabelRestarter(LabelState state, UiModifier modifier, boolean hasResult, ComposableContent content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.hasResult = hasResult;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The low bit is set on the captured changed mask, then updateChangedFlags prepares that
        // mask for the repeated call.
        CellInfoParsingKt.renderLabelRow(state, modifier, hasResult, content, (UiComposer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
