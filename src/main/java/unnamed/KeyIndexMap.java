package unnamed;

/** An {@link ItemProvider} under its short member names: a() the item count, b(i) a key, e(key) an index. */
public interface KeyIndexMap extends ItemProvider {
    default int a() {
        return itemCount();
    }

    default Object b(int index) {
        return getKey(index);
    }

    default int e(Object key) {
        return getIndex(key);
    }
}
