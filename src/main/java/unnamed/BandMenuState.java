package unnamed;

/**
 * What the Bands screen shows: the modem snapshot of both SIMs (one page per SIM that is there),
 * the device's band selection, and whether the SIM 2 page has edits that are not applied yet.
 */
public final class BandMenuState {
    public final SimState snapshot;
    public final BandSelection selection;
    /** The menu's pending pages, handed over by the page content (BandsPageContent) that edits them. */
    BandScreenState[] pages;

    public BandMenuState(SimState snapshot) {
        this.snapshot = snapshot;
        this.selection = snapshot.getSelection();
    }

    /** Read by BandsMenu on the SIM 2 page only, which offers Apply and Reset once it has edits. */
    public boolean getHasChanges() {
        return pages != null && pages.length > 1 && pages[1].getChanged();
    }

    public int pageCount() {
        return snapshot.sim2Available ? 2 : 1;
    }
}
