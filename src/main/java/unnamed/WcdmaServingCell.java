package unnamed;

import java.util.ArrayList;

/**
 * The WCDMA serving cell: PLMN, cell id (RNC id and 16-bit C-id), UARFCN, PSC, RSCP (dBm),
 * Ec/Io (dB) and RSSI (dBm). The cell-location report carries no LAC (null) and no neighbours.
 */
public class WcdmaServingCell extends DataRecord {
    public final PlmnId plmn;
    public final int cellId;
    public final long uarfcn;
    public final int psc;
    public final double rscp;
    public final double ecio;
    public final double rssi;
    public final Integer lac;
    public final ArrayList neighbours;

    public WcdmaServingCell(PlmnId plmn, int cellId, long uarfcn, int psc, double rscp, double ecio, double rssi,
            Integer lac, ArrayList neighbours) {
        this.plmn = plmn;
        this.cellId = cellId;
        this.uarfcn = uarfcn;
        this.psc = psc;
        this.rscp = rscp;
        this.ecio = ecio;
        this.rssi = rssi;
        this.lac = lac;
        this.neighbours = neighbours;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{plmn, cellId, uarfcn, psc, rscp, ecio, rssi, lac, neighbours};
    }
}
