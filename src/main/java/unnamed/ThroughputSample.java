package unnamed;

/** Throughput at one moment: time (ms) and downlink and uplink in Mbit/s. */
public final class ThroughputSample extends DataRecord {
    public final long timestamp;
    public final double downlink;
    public final double uplink;

    public ThroughputSample(long timestamp, double downlink, double uplink) {
        this.timestamp = timestamp;
        this.downlink = downlink;
        this.uplink = uplink;
    }

    @Override
    protected Object[] values() {
        return new Object[]{timestamp, downlink, uplink};
    }
}
