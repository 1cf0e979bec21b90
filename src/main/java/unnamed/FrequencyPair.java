package unnamed;

/** Downlink and uplink frequency in MHz; uplink is null for downlink-only bands. */
public final class FrequencyPair extends DataRecord {
    public final double downlink;
    public final Double uplink;

    public FrequencyPair(double downlink, Double uplink) {
        this.downlink = downlink;
        this.uplink = uplink;
    }

    @Override
    protected Object[] values() {
        return new Object[]{downlink, uplink};
    }
}
