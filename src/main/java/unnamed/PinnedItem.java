package unnamed;

/** An item of a lazy layout pinned by key, with its last known index. */
public final class PinnedItem {
    public final Object key;
    public int index;

    public PinnedItem(Object key, int index) {
        this.key = key;
        this.index = index;
    }
}
