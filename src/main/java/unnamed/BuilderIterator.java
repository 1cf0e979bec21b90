/*
 * Walks a BuilderMap's arrays by index, yielding entry snapshots or keys, and removes through the
 * map itself.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a {@link BuilderMap} in insertion order: mode 0 yields entries, mode 1 keys. */
public final class BuilderIterator implements Iterator {
    private final BuilderMap map;
    private final int mode;
    private int index;
    /**
     * Index returned by the last next call, or -1 when remove is not allowed.
     */
    private int last = -1;

    public BuilderIterator(BuilderMap map, int mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        return index < map.length;
    }

    @Override
    public Object next() {
        if (index >= map.length) {
            throw new NoSuchElementException();
        }
        last = index++;
        Object key = map.keysArray[last];
        return mode == 0 ? new AbstractMap.SimpleImmutableEntry(key, map.valuesArray[last]) : key;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        // The map shifted later pairs down one slot, so the cursor steps back to the removed index
        // and does not skip the next pair.
        index = last;
        last = -1;
    }
}
