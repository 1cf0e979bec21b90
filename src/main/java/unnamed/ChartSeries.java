package unnamed;

import java.util.List;

/** One line of a chart: its label and points; its colour is ChartColors.seriesColor(index). */
public final class ChartSeries {
    public final String label;
    public final List points;

    public ChartSeries(String label, List points) {
        this.label = label;
        this.points = points;
    }
}
