package unnamed;

import java.util.ArrayList;

/**
 * The GSM part of the cell-location report: ARFCN, PLMN, BSIC, timing advance, RxLev, RSSI and a
 * signal word for the serving cell, and its neighbours.
 */
public final class GsmCellInfo extends GsmCells {
    public final PlmnId plmn;
    public final int timingAdvance;
    public final int rssi;
    public final int signal;

    public GsmCellInfo(long arfcn, PlmnId plmn, int bsic, int timingAdvance, int rxLev, int rssi, int signal,
            ArrayList neighbors) {
        super(new GsmCell((int) arfcn, bsic, null, null, rxLev), neighbors);
        this.plmn = plmn;
        this.timingAdvance = timingAdvance;
        this.rssi = rssi;
        this.signal = signal;
    }
}
