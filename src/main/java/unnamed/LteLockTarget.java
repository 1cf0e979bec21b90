package unnamed;

/** Lock to an LTE cell: PCI on an EARFCN. */
public class LteLockTarget extends DataRecord implements LockTarget {
    public final int pci;
    public final long earfcn;

    public LteLockTarget(int pci, long earfcn) {
        this.pci = pci;
        this.earfcn = earfcn;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{pci, earfcn};
    }
}
