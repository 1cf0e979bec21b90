package unnamed;

/** The last status polled for a SIM slot and the message shown for it (null when none). */
public final class SlotEntry extends DataRecord {
    public final CellularStatus status;
    public final String label;

    public SlotEntry(CellularStatus status, String label) {
        this.status = status;
        this.label = label;
    }

    @Override
    protected Object[] values() {
        return new Object[]{status, label};
    }
}
