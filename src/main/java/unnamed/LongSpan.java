/*
 * Holds both ends of a span. values hands start and then end to DataRecord.
 */
package unnamed;

/** An inclusive long span. */
public final class LongSpan extends DataRecord {
    public final long start;
    public final long end;

    public LongSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    protected Object[] values() {
        return new Object[]{start, end};
    }
}
