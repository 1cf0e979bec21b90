package unnamed;

/** Shows and hides the text toolbar of a selection; the handle positions are in root coordinates. */
public class TextSelectionController {
    public boolean toolbarShown;
    public long startHandle;
    public long endHandle;

    public void showToolbar() {
        toolbarShown = true;
    }

    public void hideToolbar() {
        toolbarShown = false;
    }
}
