package unnamed;

import java.util.Arrays;

/** A growable array; {@code content} holds {@code size} values. */
public final class MutableVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

}
