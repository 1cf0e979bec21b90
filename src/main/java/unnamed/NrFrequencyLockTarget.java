package unnamed;

/** Lock to an NR frequency only: subcarrier spacing (kHz) and ARFCN. */
public class NrFrequencyLockTarget extends DataRecord implements LockTarget {
    public final int scs;
    public final long arfcn;

    public NrFrequencyLockTarget(int scs, long arfcn) {
        this.scs = scs;
        this.arfcn = arfcn;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{scs, arfcn};
    }
}
