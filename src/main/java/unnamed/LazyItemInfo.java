package unnamed;

/** A visible item of a lazy list: its index, key, offset and size along the main axis. */
public final class LazyItemInfo {
    public final int index;
    public final Object key;
    public final int offset;
    public final int mainAxisSize;

    public LazyItemInfo(int index, Object key, int offset, int mainAxisSize) {
        this.index = index;
        this.key = key;
        this.offset = offset;
        this.mainAxisSize = mainAxisSize;
    }
}
