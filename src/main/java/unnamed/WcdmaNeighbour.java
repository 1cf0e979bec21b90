package unnamed;

/** A WCDMA neighbour: UARFCN, PSC, RSCP (dBm) and Ec/Io (dB). */
public final class WcdmaNeighbour extends DataRecord {
    public final long uarfcn;
    public final int psc;
    public final double rscp;
    public final double ecio;

    public WcdmaNeighbour(long uarfcn, int psc, double rscp, double ecio) {
        this.uarfcn = uarfcn;
        this.psc = psc;
        this.rscp = rscp;
        this.ecio = ecio;
    }

    @Override
    protected Object[] values() {
        return new Object[]{uarfcn, psc, rscp, ecio};
    }
}
