package unnamed;

/**
 * One carrier row of a group: label (P, S1, SCG...), band, channel text, bandwidth (MHz), state,
 * PCI, RSRP, RSRQ, SINR, and the diagnostic LTE entry or NR carrier it came from.
 */
public class CellRecord extends DataRecord {
    public final String label;
    public final String band;
    public final String arfcn;
    public final Double bandwidth;
    public final String state;
    public final Integer pci;
    public final Double rsrp;
    public final Double rsrq;
    public final Double sinr;
    public final CarrierAggEntry lteEntry;
    public final DiagNrCarrier nrCarrier;

    public CellRecord(String label, String band, String arfcn, Double bandwidth, String state, Integer pci, Double rsrp,
            Double rsrq, Double sinr, CarrierAggEntry lteEntry, DiagNrCarrier nrCarrier) {
        this.label = label;
        this.band = band;
        this.arfcn = arfcn;
        this.bandwidth = bandwidth;
        this.state = state;
        this.pci = pci;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.lteEntry = lteEntry;
        this.nrCarrier = nrCarrier;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{label, band, arfcn, bandwidth, state, pci, rsrp, rsrq, sinr, lteEntry, nrCarrier};
    }
}
