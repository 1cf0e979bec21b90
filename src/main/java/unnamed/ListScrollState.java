package unnamed;

/**
 * BandsMenu's name for one band page's pending configuration (one per SIM page, remembered with
 * the menu): the page shows and edits it, Apply sends it.
 */
public final class ListScrollState extends BandScreenState {
    public ListScrollState() {
        super(new ModemInfo());
    }
}
