package unnamed;

/**
 * An LTE carrier of the carrier-aggregation report (NAS 0x00AC): the primary has no state, index
 * or uplink flag. Bandwidth is in MHz, null if unknown; band is the number, or -1 when unknown.
 */
public class CarrierInfo2 extends DataRecord {
    public final int pci;
    public final long earfcn;
    public final Double bandwidth;
    public final int band;
    public final CarrierState state;
    public final Integer index;
    public final Boolean uplink;

    public CarrierInfo2(int pci, long earfcn, Double bandwidth, int band, CarrierState state, Integer index,
            Boolean uplink) {
        this.pci = pci;
        this.earfcn = earfcn;
        this.bandwidth = bandwidth;
        this.band = band;
        this.state = state;
        this.index = index;
        this.uplink = uplink;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{pci, earfcn, bandwidth, band, state, index, uplink};
    }
}
