/*
 * Handles a tap on the chart, which does nothing unless canInteract is set. Otherwise it calls
 * toggle with the flipped expanded state, and when that state is collapsed it also sets selected
 * to false.
 */
package unnamed;

/** A tap on the chart: when interaction is on, toggles the legend; collapsing it clears the selection. */
public final class ChartTapLambda implements Action {
    private final boolean canInteract;
    private final Callback1 toggle;
    private final MutableValue expanded;
    private final MutableValue selected;
    private final MutableValue platform;
    public final int kind;

    public ChartTapLambda(boolean canInteract, Callback1 toggle, MutableValue expanded, MutableValue selected,
            MutableValue platform, int kind) {
        this.canInteract = canInteract;
        this.toggle = toggle;
        this.expanded = expanded;
        this.selected = selected;
        this.platform = platform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (canInteract) {
            // A null or false expanded value counts as collapsed, so a tap on that state expands
            // the legend.
            boolean expand = !Boolean.TRUE.equals(expanded.getValue());
            toggle.invoke(expand);
            if (!expand) {
                selected.setValue(Boolean.FALSE);
            }
        }
        return UnitType.a;
    }
}
