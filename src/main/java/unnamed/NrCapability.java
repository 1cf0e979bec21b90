package unnamed;

/**
 * Whether the daemon reported the modem's NR capability, and if so whether NR SA and NSA bands
 * are set independently (nr_nsa_set and nr_sa_set instead of one nr_set); null when unknown.
 */
public final class NrCapability extends DataRecord {
    public final boolean reported;
    public final Boolean independentSupported;

    public NrCapability(boolean reported, Boolean independentSupported) {
        this.reported = reported;
        this.independentSupported = independentSupported;
    }

    @Override
    protected Object[] values() {
        return new Object[]{reported, independentSupported};
    }
}
