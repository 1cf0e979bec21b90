package unnamed;

/** A GSM cell: ARFCN, BSIC, LAC and cell id where known, and RxLev (0..63). */
public class GsmCell extends DataRecord {
    public final int arfcn;
    public final Integer bsic;
    public final Integer lac;
    public final Long cellId;
    public final int rxLev;

    public GsmCell(int arfcn, Integer bsic, Integer lac, Long cellId, int rxLev) {
        this.arfcn = arfcn;
        this.bsic = bsic;
        this.lac = lac;
        this.cellId = cellId;
        this.rxLev = rxLev;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{arfcn, bsic, lac, cellId, rxLev};
    }
}
