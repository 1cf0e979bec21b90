/*
 * Implements a small Map as parallel key and value arrays searched linearly, so lookups cost O(n)
 * and iteration follows insertion order. Every mutator calls checkMutable first. build sets the
 * read-only flag, after which only reads succeed. The entry and key views are MapView objects over
 * this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** An insertion-ordered map held in two parallel arrays; {@link #build()} makes it read-only. */
public final class BuilderMap extends AbstractMap {
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public int length;
    private boolean readOnly;

    /**
     * Linear scan comparing with ScopeActiveKt.areEqual; returns the slot index, or -1 if absent.
     */
    public int findKey(Object key) {
        for (int i = 0; i < length; i++) {
            if (ScopeActiveKt.areEqual(keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Works only once: a second call fails in checkMutable with UnsupportedOperationException.
     */
    public BuilderMap build() {
        checkMutable();
        readOnly = true;
        return this;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        int index = findKey(key);
        if (index >= 0) {
            Object old = valuesArray[index];
            valuesArray[index] = value;
            return old;
        }
        // Both arrays double together when full, e.g. the ninth new key grows them from 8 to 16
        // slots.
        if (length == keysArray.length) {
            keysArray = Arrays.copyOf(keysArray, length * 2);
            valuesArray = Arrays.copyOf(valuesArray, length * 2);
        }
        keysArray[length] = key;
        valuesArray[length++] = value;
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = findKey(key);
        return index >= 0 ? valuesArray[index] : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = findKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /** Removes the pair at index and returns its value. */
    public Object removeAt(int index) {
        checkMutable();
        Object old = valuesArray[index];
        // Shifts the later pairs down one slot to keep insertion order; removing index 1 of 4
        // moves two pairs.
        System.arraycopy(keysArray, index + 1, keysArray, index, length - index - 1);
        System.arraycopy(valuesArray, index + 1, valuesArray, index, length - index - 1);
        length--;
        // Clears the freed last slot so the arrays hold no stale references.
        keysArray[length] = null;
        valuesArray[length] = null;
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(valuesArray, 0, length, null);
        length = 0;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isEmpty() {
        return length == 0;
    }

    /**
     * True only if every element is a Map.Entry whose key is present with an equal value; an empty
     * collection gives true.
     */
    public boolean containsAllEntries(Collection entries) {
        for (Object o : entries) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) o;
            int index = findKey(entry.getKey());
            if (index < 0 || !ScopeActiveKt.areEqual(valuesArray[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Set entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, 1);
    }
}
