/*
 * Serving-cell record built from a cell-location report, with no LAC and an empty neighbour list.
 */
package unnamed;

import java.util.ArrayList;

public final class WcdmaCellInfo extends WcdmaServingCell {
    public WcdmaCellInfo(PlmnId plmn, int cellId, long uarfcn, int psc, double rscp, double ecio, double rssi) {
        super(plmn, cellId, uarfcn, psc, rscp, ecio, rssi, null, new ArrayList());
    }
}
