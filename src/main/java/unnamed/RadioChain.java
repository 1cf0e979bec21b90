package unnamed;

/** One receive chain of a radio: tuned flag and the values it reports (absent ones null). */
public class RadioChain extends DataRecord {
    public final int index;
    public final boolean tuned;
    public final Double rx;
    public final Double ecio;
    public final Double rscp;
    public final Double rsrp;
    public final Double phase;
    public final Double rsrq;
    public final Double sinr;
    public final Double csi;
    /** True when the chain reports at least one value. */
    public final boolean valid;

    public RadioChain(int index, boolean tuned, Double rx, Double ecio, Double rscp, Double rsrp, Double phase,
            Double rsrq, Double sinr, Double csi) {
        this.index = index;
        this.tuned = tuned;
        this.rx = rx;
        this.ecio = ecio;
        this.rscp = rscp;
        this.rsrp = rsrp;
        this.phase = phase;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.csi = csi;
        this.valid = rx != null || ecio != null || rscp != null || rsrp != null || rsrq != null || sinr != null
                || csi != null;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{index, tuned, rx, ecio, rscp, rsrp, phase, rsrq, sinr, csi};
    }
}
