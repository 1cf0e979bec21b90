/*
 * An array-backed stack whose first size slots hold nodes. It grows by copying the array and
 * removes by shifting entries down.
 */
package unnamed;

import java.util.Arrays;

/** A stack of tree nodes. */
public final class NodeStack {
    public Object[] content;
    public int size;

    public NodeStack(Object[] content) {
        this.content = content;
    }

    public void add(Object node) {
        if (size == content.length) {
            // Growth never goes below 16 slots. An empty starting array becomes 16 slots, and
            // after that the capacity doubles, so 16 becomes 32.
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }

    public Object removeAt(int index) {
        Object o = content[index];
        // Moves later entries left by one, then clears the vacated last slot so it keeps no
        // reference. The index must be below size.
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return o;
    }
}
