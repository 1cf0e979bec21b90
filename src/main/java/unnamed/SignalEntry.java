package unnamed;

/** One entry of a bandwidth report list: valid flag, two u32 values and the bandwidth in MHz. */
public final class SignalEntry extends DataRecord {
    public final boolean valid;
    public final long serving;
    public final long timing;
    public final Double bandwidth;

    public SignalEntry(boolean valid, long serving, long timing, Double bandwidth) {
        this.valid = valid;
        this.serving = serving;
        this.timing = timing;
        this.bandwidth = bandwidth;
    }

    @Override
    protected Object[] values() {
        return new Object[]{valid, serving, timing, bandwidth};
    }
}
