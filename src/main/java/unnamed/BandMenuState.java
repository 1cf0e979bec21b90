package unnamed;

/**
 * What the Bands screen shows: the modem snapshot of both SIMs (one page per SIM that is there),
 * the device's band selection, and whether edits are pending (the screen's list of changes).
 */
public final class BandMenuState {
    public final SimState snapshot;
    public final BandSelection selection;
    public final boolean hasChanges;

    public BandMenuState(SimState snapshot, boolean hasChanges) {
        this.snapshot = snapshot;
        this.selection = snapshot.getSelection();
        this.hasChanges = hasChanges;
    }

    public int pageCount() {
        return snapshot.sim2Available ? 2 : 1;
    }
}
