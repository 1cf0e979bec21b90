/*
 * Wraps a supplier as an Iterable: each iterator pulls one value ahead into pending, and the first
 * null marks the end for good.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

/** Iterates the values a supplier gives until it gives null; it can be iterated once. */
public final class IterableSequence<T> implements Iterable<T> {
    public final Supplier<T> next;

    public IterableSequence(Supplier<T> next) {
        this.next = next;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private T pending;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Fetches only when nothing is buffered, so repeated hasNext calls consume just
                // one value; once null has come back, the supplier is not called again.
                if (pending == null && !done) {
                    pending = next.get();
                    done = pending == null;
                }
                return pending != null;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                T value = pending;
                // Clearing pending makes the next hasNext fetch a fresh value.
                pending = null;
                return value;
            }
        };
    }
}
