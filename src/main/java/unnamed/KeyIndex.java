package unnamed;

/** Maps an item key to its current index in a lazy layout, or -1. */
public interface KeyIndex {
    int indexOf(Object key);
}
