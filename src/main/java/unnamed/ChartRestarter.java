/*
 * Keeps every argument of one renderChart call so the call can be repeated when the composition
 * restarts it. invoke passes the arguments back unchanged with the composer it receives and
 * ignores its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

/** Restart lambda of CellInfoParsingKt.renderChart: repeats the call with its arguments. */
public final class ChartRestarter implements Function2<Object, Object, Object> {
    private final List series;
    private final UiModifier modifier;
    private final boolean interactive;
    private final ChartColors colors;
    private final boolean showLegend;
    private final long lineColor;
    private final float topPadding;
    private final float bottomPadding;
    private final float sidePadding;
    private final ComposableContent content;
    /**
     * changed and defaults are the original call's bitmasks of changed arguments and of arguments
     * left at their defaults.
     */
    private final int changed;
    private final int defaults;

    public ChartRestarter(List series, UiModifier modifier, boolean interactive, ChartColors colors, boolean showLegend,
            long lineColor, float topPadding, float bottomPadding, float sidePadding, ComposableContent content,
            int changed, int defaults) {
        this.series = series;
        this.modifier = modifier;
        this.interactive = interactive;
        this.colors = colors;
        this.showLegend = showLegend;
        this.lineColor = lineColor;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.sidePadding = sidePadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Setting bit 0 of changed before updateChangedFlags marks the repeated call as forced, so
        // it does not skip on unchanged arguments; defaults is passed through as it was.
        CellInfoParsingKt.renderChart(series, modifier, interactive, colors, showLegend, lineColor, topPadding, bottomPadding,
                sidePadding, content, (UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
