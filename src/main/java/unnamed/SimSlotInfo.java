package unnamed;

/** The SIM slot the cell view is pinned to (1 or 2) and that slot's label. */
public final class SimSlotInfo {
    public final int slot;
    public final String label;

    public SimSlotInfo(int slot, String label) {
        this.slot = slot;
        this.label = label;
    }
}
