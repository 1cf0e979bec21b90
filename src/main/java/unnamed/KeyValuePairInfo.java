package unnamed;

/**
 * RF band information of one radio interface (NAS 0x0031): the QMI radio-interface code (4 GSM,
 * 5 WCDMA, 8 LTE, 12 NR), the encoded band, the channel and the bandwidth in MHz (null if unknown).
 */
public class KeyValuePairInfo extends DataRecord {
    public final int rat;
    public final int band;
    public final long channel;
    public final Double bandwidth;

    public KeyValuePairInfo(int rat, int band, long channel, Double bandwidth) {
        this.rat = rat;
        this.band = band;
        this.channel = channel;
        this.bandwidth = bandwidth;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{rat, band, channel, bandwidth};
    }
}
