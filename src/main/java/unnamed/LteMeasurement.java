package unnamed;

/** One measured LTE cell: PCI, RSRQ (dB), RSRP and RSSI (dBm). */
public class LteMeasurement extends DataRecord {
    public final int pci;
    public final double rsrq;
    public final double rsrp;
    public final double rssi;

    public LteMeasurement(int pci, double rsrq, double rsrp, double rssi) {
        this.pci = pci;
        this.rsrq = rsrq;
        this.rsrp = rsrp;
        this.rssi = rssi;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{pci, rsrq, rsrp, rssi};
    }
}
