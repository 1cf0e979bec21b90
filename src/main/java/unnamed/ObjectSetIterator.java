/*
 * Walks an ObjectSetImpl's slots in index order and returns the keys of the full ones. next always
 * holds the following full slot, or capacity once none remain, and current holds the slot last
 * returned. remove only marks that slot DELETED, so other slots stay put and the walk continues.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements of a {@link ObjectSetView} set slot by slot; remove() removes the last one returned. */
public final class ObjectSetIterator implements Iterator {
    private final ObjectSetImpl set;
    private int next = -1;
    private int current = -1;

    public ObjectSetIterator(ObjectSetView view) {
        this.set = view.map;
        advance();
    }

    private void advance() {
        do {
            next++;
        } while (next < set.capacity && !set.isFull(next));
    }

    @Override
    public boolean hasNext() {
        return next < set.capacity;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        current = next;
        advance();
        return set.keys[current];
    }

    @Override
    public void remove() {
        if (current < 0) {
            throw new IllegalStateException();
        }
        set.removeAt(current);
        current = -1;
    }
}
