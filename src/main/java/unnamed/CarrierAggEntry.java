package unnamed;

import java.util.List;

/**
 * One LTE carrier as the diagnostic cell set reports it: carrier index (0 = PCell), PCI, EARFCN,
 * band, bandwidth (MHz), state (0 off, 1 configured, 2 active), layers, RSRP/RSRQ/SINR and the
 * per-receiver RSRP, SINR and CSI lists. Absent values are null.
 */
public final class CarrierAggEntry extends DataRecord {
    public final int index;
    public final Integer pci;
    public final Long earfcn;
    public final Integer band;
    public final Double bandwidth;
    public final Integer state;
    public final Integer maxLayers;
    public final Double rsrp;
    public final Double rsrq;
    public final Double sinr;
    public final List rsrpRx;
    public final List sinrRx;
    public final List csiRx;

    public CarrierAggEntry(int index, Integer pci, Long earfcn, Integer band, Double bandwidth, Integer state,
            Integer maxLayers, Double rsrp, Double rsrq, Double sinr, List rsrpRx, List sinrRx, List csiRx) {
        this.index = index;
        this.pci = pci;
        this.earfcn = earfcn;
        this.band = band;
        this.bandwidth = bandwidth;
        this.state = state;
        this.maxLayers = maxLayers;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.rsrpRx = rsrpRx;
        this.sinrRx = sinrRx;
        this.csiRx = csiRx;
    }

    @Override
    protected Object[] values() {
        return new Object[]{index, pci, earfcn, band, bandwidth, state, maxLayers, rsrp, rsrq, sinr, rsrpRx, sinrRx, csiRx};
    }
}
