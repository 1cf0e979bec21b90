package unnamed;

import java.util.List;

/**
 * Decoded response 00d2 (RRC states and channels): GSM ARFCN, UARFCN, the LTE, WCDMA and NR RRC
 * states, the NR ARFCNs in use (SCG) and the NR neighbour ARFCNs. Null where not reported.
 */
public final class NeighbourInfo extends DataRecord {
    public final Integer gsmArfcn;
    public final Integer uarfcn;
    public final Integer lteRrc;
    public final Integer wcdmaRrc;
    public final Integer nrRrc;
    public final List<Long> nrArfcns;
    public final List<Long> nrNeighbourArfcns;

    public NeighbourInfo(Integer gsmArfcn, Integer uarfcn, Integer lteRrc, Integer wcdmaRrc, Integer nrRrc,
            List<Long> nrArfcns, List<Long> nrNeighbourArfcns) {
        this.gsmArfcn = gsmArfcn;
        this.uarfcn = uarfcn;
        this.lteRrc = lteRrc;
        this.wcdmaRrc = wcdmaRrc;
        this.nrRrc = nrRrc;
        this.nrArfcns = nrArfcns;
        this.nrNeighbourArfcns = nrNeighbourArfcns;
    }

    @Override
    protected Object[] values() {
        return new Object[]{gsmArfcn, uarfcn, lteRrc, wcdmaRrc, nrRrc, nrArfcns, nrNeighbourArfcns};
    }
}
