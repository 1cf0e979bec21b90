/*
 * Presents an ItemArray as a read-only List: get forwards to the array and size reads its size
 * field, so AbstractList's mutators throw.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only List view of an {@link ItemArray}. */
public final class WrappedList extends AbstractList<Object> {
    /**
     * Typed Object, so each access casts it back to ItemArray.
     */
    public final Object backing;

    public WrappedList(ItemArray backing) {
        this.backing = backing;
    }

    @Override
    public Object get(int index) {
        return ((ItemArray) backing).get(index);
    }

    @Override
    public int size() {
        return ((ItemArray) backing).size;
    }
}
