package unnamed;

/** Restart lambda of CellInfoParsingKt.renderLabelRow: repeats the call with its arguments. */
public final class LabelRestarter implements ne0 {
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
    public Object g(Object composer, Object flags) {
        CellInfoParsingKt.renderLabelRow(state, modifier, hasResult, content, (UiComposer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
