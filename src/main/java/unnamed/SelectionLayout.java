package unnamed;

/** The selection being dragged: which handle moves and the selectable it is in. */
public final class SelectionLayout {
    public final boolean isStartHandle;
    public final Object currentInfo;

    public SelectionLayout(boolean isStartHandle, SelectableInfo currentInfo) {
        this.isStartHandle = isStartHandle;
        this.currentInfo = currentInfo;
    }

    public CrossStatus crossStatus() {
        SelectableInfo info = (SelectableInfo) currentInfo;
        return info.rawStartOffset < info.rawEndOffset ? CrossStatus.NOT_CROSSED
                : info.rawStartOffset > info.rawEndOffset ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }
}
