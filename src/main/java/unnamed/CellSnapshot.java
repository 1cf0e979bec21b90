package unnamed;

import java.util.List;

/**
 * A cell that can be locked to: radio, serving or neighbour, id label and text, channel label and
 * channel, band, bandwidth or SCS, metrics, the lock target (null when it cannot be locked), a
 * note and an extra value (the NR beam).
 */
public class CellSnapshot extends DataRecord {
    public final RadioType radio;
    public final CellRole role;
    public final String idLabel;
    public final String id;
    public final String arfcnLabel;
    public final long arfcn;
    public final BandInfo band;
    public final Integer bandwidth;
    public final List metrics;
    public final CellRole_Id target;
    public final String note;
    public final Integer extra;

    /** The last argument is the Kotlin default mask; every value is given, so it changes nothing. */
    public CellSnapshot(RadioType radio, CellRole role, String idLabel, String id, String arfcnLabel, long arfcn,
            BandInfo band, Integer bandwidth, List metrics, CellRole_Id target, String note, Integer extra, int defaults) {
        this.radio = radio;
        this.role = role;
        this.idLabel = idLabel;
        this.id = id;
        this.arfcnLabel = arfcnLabel;
        this.arfcn = arfcn;
        this.band = band;
        this.bandwidth = bandwidth;
        this.metrics = metrics;
        this.target = target;
        this.note = note;
        this.extra = extra;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{radio, role, idLabel, id, arfcnLabel, arfcn, band, bandwidth, metrics, target, note, extra};
    }
}
