package unnamed;

/** The items of a lazy list: how many, and the key of each. */
public interface ItemProvider {
    int itemCount();

    Object getKey(int index);

    /** Index of the item with {@code key}, or -1. */
    default int getIndex(Object key) {
        for (int i = 0; i < itemCount(); i++) {
            if (key.equals(getKey(i))) {
                return i;
            }
        }
        return -1;
    }
}
