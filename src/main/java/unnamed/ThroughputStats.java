package unnamed;

/** Downlink and uplink throughput of one round in Mbit/s (null when unknown). */
public final class ThroughputStats extends DataRecord {
    public final Double downlink;
    public final Double uplink;

    public ThroughputStats(Double downlink, Double uplink) {
        this.downlink = downlink;
        this.uplink = uplink;
    }

    @Override
    protected Object[] values() {
        return new Object[]{downlink, uplink};
    }
}
