/*
 * Every access maps index i to size minus one minus i in the delegate, so changes to the delegate
 * show through. Iteration walks a list iterator backwards from the end.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A reversed, read-only view of a list (Kotlin's asReversed). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReversedList extends AbstractList<Object> {
    public final List delegate;

    public ReversedList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        int size = delegate.size();
        // The check uses this view's index; for example, size 3 accepts 0 to 2, and get(0) returns
        // delegate element 2.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + (size - 1) + "].");
        }
        return delegate.get(size - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
