package unnamed;

/** A GSM neighbour as decoded: ARFCN, BSIC, RxLev and a signed word that is kept as is. */
public final class GsmNeighbor extends GsmCell {
    public final int extra;

    public GsmNeighbor(int arfcn, int bsic, int rxLev, int extra) {
        super(arfcn, bsic, null, null, rxLev);
        this.extra = extra;
    }
}
