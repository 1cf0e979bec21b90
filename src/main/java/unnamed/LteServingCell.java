package unnamed;

import java.util.ArrayList;

/** The LTE serving cell as decoded; the intra-frequency cells are its neighbours, eci its cell id. */
public final class LteServingCell extends LteServingLoc {
    public final long cellId;
    public final ArrayList neighbours;

    public LteServingCell(boolean idle, PlmnId plmn, int tac, long eci, long earfcn, int pci, ArrayList intraFreq) {
        super(idle, plmn, tac, eci, earfcn, pci, intraFreq);
        this.cellId = eci;
        this.neighbours = intraFreq;
    }
}
