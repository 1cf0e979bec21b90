/*
 * Whatever its argument, invoking it calls toggle with false, which collapses the legend.
 */
package unnamed;

/** Dismissing the chart legend (kind 1): collapses it. */
public final class ChartDismissLambda implements Action {
    public final int kind;
    private final Callback1 toggle;

    public ChartDismissLambda(int kind, Callback1 toggle) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public Object invoke(Object arg) {
        toggle.invoke(Boolean.FALSE);
        return UnitType.a;
    }
}
