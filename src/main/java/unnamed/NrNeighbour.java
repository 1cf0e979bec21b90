package unnamed;

/** An NR neighbour from the diagnostic cell set: ARFCN, PCI, RSRP, RSRQ and beam index (null if none). */
public final class NrNeighbour extends DataRecord {
    public final long arfcn;
    public final int pci;
    public final Double rsrp;
    public final Double rsrq;
    public final Integer auxValue;

    public NrNeighbour(long arfcn, int pci, Double rsrp, Double rsrq, Integer auxValue) {
        this.arfcn = arfcn;
        this.pci = pci;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.auxValue = auxValue;
    }

    @Override
    protected Object[] values() {
        return new Object[]{arfcn, pci, rsrp, rsrq, auxValue};
    }
}
