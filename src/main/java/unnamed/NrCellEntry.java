package unnamed;

/** An NR cell of the cell-location report; cellId and pci are null when the identity is unknown. */
public final class NrCellEntry extends DataRecord {
    public final Long cellId;
    public final PlmnId plmn;
    public final Integer pci;
    public final int tac;
    public final Integer band;
    public final int rssi;

    public NrCellEntry(Long cellId, PlmnId plmn, Integer pci, int tac, Integer band, int rssi) {
        this.cellId = cellId;
        this.plmn = plmn;
        this.pci = pci;
        this.tac = tac;
        this.band = band;
        this.rssi = rssi;
    }

    @Override
    protected Object[] values() {
        return new Object[]{cellId, plmn, pci, tac, band, rssi};
    }
}
