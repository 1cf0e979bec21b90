package unnamed;

import java.util.List;

/**
 * Decoded cell-location report (NAS 0x0043): LTE serving cell and inter-frequency neighbours,
 * registered RAT, network type, WCDMA, GSM and NR cells. Absent parts are null; lteNeighbours is
 * never null.
 */
public final class RadioCells extends DataRecord {
    public final LteServingCell lte;
    public final List lteNeighbours;
    public final Integer registeredRat;
    public final Long networkType;
    public final WcdmaServingCell wcdma;
    public final GsmCells gsm;
    public final NrCellInfo nr;
    /** The NR serving ARFCN, null when unknown. */
    public final Long nrArfcn;

    public RadioCells(LteServingCell lte, List lteNeighbours, Integer registeredRat, Long networkType,
            WcdmaServingCell wcdma, GsmCells gsm, NrCellInfo nr) {
        this.lte = lte;
        this.lteNeighbours = lteNeighbours;
        this.registeredRat = registeredRat;
        this.networkType = networkType;
        this.wcdma = wcdma;
        this.gsm = gsm;
        this.nr = nr;
        this.nrArfcn = nr != null ? nr.arfcn : null;
    }

    @Override
    protected Object[] values() {
        return new Object[]{lte, lteNeighbours, registeredRat, networkType, wcdma, gsm, nr};
    }
}
