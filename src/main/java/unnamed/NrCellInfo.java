package unnamed;

import java.util.ArrayList;

/** The NR serving cell (its id, PCI and TAC are exposed directly), its ARFCN and its neighbours. */
public final class NrCellInfo extends DataRecord {
    public final NrCellEntry serving;
    public final Long arfcn;
    public final ArrayList neighbors;
    public final Long cellId;
    public final Integer pci;
    public final Integer tac;

    public NrCellInfo(NrCellEntry serving, Long arfcn, ArrayList neighbors) {
        this.serving = serving;
        this.arfcn = arfcn;
        this.neighbors = neighbors;
        this.cellId = serving.cellId;
        this.pci = serving.pci;
        this.tac = serving.tac;
    }

    @Override
    protected Object[] values() {
        return new Object[]{serving, arfcn, neighbors};
    }
}
