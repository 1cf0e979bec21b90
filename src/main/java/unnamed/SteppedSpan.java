package unnamed;

/** An inclusive int span with a step (an NR-ARFCN raster span). */
public final class SteppedSpan extends DataRecord {
    public final int start;
    public final int end;
    public final int step;

    public SteppedSpan(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public final boolean contains(long value) {
        return start <= value && value <= end && (value - start) % step == 0;
    }

    @Override
    protected Object[] values() {
        return new Object[]{start, end, step};
    }
}
