package unnamed;

/**
 * One LTE band's EARFCN range: downlink low..high (inclusive) and the downlink and uplink
 * frequencies in MHz at low. ulBase is null for downlink-only bands.
 */
public class EarfcnRange extends DataRecord {
    public final int channel;
    public final int band;
    public final int low;
    public final int high;
    public final Double dlBase;
    public final Double ulBase;

    public EarfcnRange(int band, int low, int high, Double dlBase, Double ulBase) {
        this.channel = band;
        this.band = band;
        this.low = low;
        this.high = high;
        this.dlBase = dlBase;
        this.ulBase = ulBase;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{band, low, high, dlBase, ulBase};
    }
}
