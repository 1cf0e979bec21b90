/*
 * Object list storage: add inserts at an index by shifting the tail right and doubles the array
 * when it is full, removeAt shifts left and nulls the freed slot, and indexOf matches by identity.
 */
package unnamed;

import java.util.Arrays;

/** A growable array of objects, the storage of a node's child list. */
public final class ItemArray {
    public Object[] items = new Object[8];
    public int size;

    public void add(Object item) {
        add(size, item);
    }

    public void add(int index, Object item) {
        if (size == items.length) {
            // Capacity 8 becomes 16 on the ninth add.
            items = Arrays.copyOf(items, size * 2);
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = item;
        size++;
    }

    public Object removeAt(int index) {
        Object old = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        // Nulling the vacated last slot drops the array's reference to the item that moved down.
        items[--size] = null;
        return old;
    }

    public int indexOf(Object item) {
        for (int i = 0; i < size; i++) {
            // Identity, not equals: an equal but distinct object is not found.
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return items[index];
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
