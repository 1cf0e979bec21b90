package unnamed;

import java.util.List;

/** One selectable text during a selection gesture: its layout and raw handle offsets. */
public final class SelectableInfo {
    public final long selectableId;
    public final Object textLayout;
    public final int rawStartOffset;
    public final int rawEndOffset;
    public final int rawPreviousOffset;
    public final List visibleItems;
    public final int mainAxisSpacing;

    public SelectableInfo(long selectableId, TextLayout textLayout, int rawStartOffset, int rawEndOffset, int rawPreviousOffset) {
        this.selectableId = selectableId;
        this.textLayout = textLayout;
        this.rawStartOffset = rawStartOffset;
        this.rawEndOffset = rawEndOffset;
        this.rawPreviousOffset = rawPreviousOffset;
        this.visibleItems = java.util.Collections.emptyList();
        this.mainAxisSpacing = 0;
    }

    /** An anchor at offset in this selectable. */
    public SelectionAnchor anchorAt(int offset) {
        return new SelectionAnchor(((TextLayout) textLayout).directionAt(offset), offset, selectableId);
    }
}
