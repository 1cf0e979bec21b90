package unnamed;

/** Chart colours: one per series (cycled), the grid lines and the label text. */
public final class ChartColors {
    public final long[] series;
    public final long grid;
    public final long label;

    public ChartColors(long[] series, long grid, long label) {
        this.series = series;
        this.grid = grid;
        this.label = label;
    }

    public long seriesColor(int index) {
        return series[Math.floorMod(index, series.length)];
    }
}
