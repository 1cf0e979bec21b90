package unnamed;

import java.util.List;

/** The visible items of a lazy list ({@link LazyItemInfo}) and the spacing between them. */
public final class LazyLayoutInfo {
    public final List visibleItems;
    public final int mainAxisSpacing;

    public LazyLayoutInfo(List visibleItems, int mainAxisSpacing) {
        this.visibleItems = visibleItems;
        this.mainAxisSpacing = mainAxisSpacing;
    }
}
