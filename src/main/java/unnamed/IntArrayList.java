/*
 * A growable int list: add appends and doubles the backing array when it is full, get and set
 * check the index against count rather than capacity, and removeAt shifts the tail left by one.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of ints; {@code items} holds {@code count} values. */
public final class IntArrayList {
    public int[] items = new int[16];
    public int count;

    public int get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (count - 1));
        }
        return items[index];
    }

    public void set(int index, int value) {
        get(index);
        items[index] = value;
    }

    public void add(int value) {
        if (count == items.length) {
            // Doubling means the 17th add grows the 16 slots to 32.
            items = Arrays.copyOf(items, count * 2);
        }
        items[count++] = value;
    }

    public int removeAt(int index) {
        int value = get(index);
        System.arraycopy(items, index + 1, items, index, count - index - 1);
        count--;
        return value;
    }
}
