/*
 * Keeps objects in an array that grows on demand, with size counting the filled slots from index
 * 0. get checks indexes against size, not the array length, and removeAt shifts later elements
 * left to keep the filled slots contiguous.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of objects; {@code content} holds {@code size} values; {@code view} is its cached List view. */
public class ObjectList {
    public Object[] content = new Object[16];
    public int size;
    public ObjectListView view;

    public boolean isEmpty() {
        return size == 0;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public Object first() {
        return get(0);
    }

    public void addAll(ObjectList other) {
        for (int i = 0; i < other.size; i++) {
            add(other.content[i]);
        }
    }

    public void add(Object value) {
        if (size == content.length) {
            // Doubles the array, from 16 to 32 to 64; it never shrinks.
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    public Object removeAt(int index) {
        Object value = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // Nulls the freed last slot so it stops referencing the value.
        content[--size] = null;
        return value;
    }
}
