/*
 * A final CellSnapshot subclass whose constructor passes all thirteen arguments to the superclass
 * unchanged, adding no fields or behaviour.
 */
package unnamed;

import java.util.List;

public final class LockableCell extends CellSnapshot {
    public LockableCell(RadioType radio, CellRole role, String idLabel, String id, String arfcnLabel, long arfcn,
            BandInfo band, Integer bandwidth, List metrics, CellRole_Id target, String note, Integer extra, int defaults) {
        super(radio, role, idLabel, id, arfcnLabel, arfcn, band, bandwidth, metrics, target, note, extra, defaults);
    }
}
