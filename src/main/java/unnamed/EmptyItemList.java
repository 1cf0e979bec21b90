/*
 * A single empty, read-only list: size is 0, and every get throws IndexOutOfBoundsException naming
 * the index. Deserialization hands back INSTANCE, so identity checks still hold.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list (Kotlin's EmptyList). */
public final class EmptyItemList extends AbstractList<Object> implements RandomAccess, java.io.Serializable, IterableMarker {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Called by Java serialization after reading, so a deserialized copy is replaced by INSTANCE.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
