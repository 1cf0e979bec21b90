package unnamed;

/** Lock to an NR cell: PCI, subcarrier spacing (kHz), band and ARFCN. */
public class NrLockTarget extends DataRecord implements LockTarget {
    public final int pci;
    public final int scs;
    public final int band;
    public final long arfcn;

    public NrLockTarget(int pci, int scs, int band, long arfcn) {
        this.pci = pci;
        this.scs = scs;
        this.band = band;
        this.arfcn = arfcn;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{pci, scs, band, arfcn};
    }
}
