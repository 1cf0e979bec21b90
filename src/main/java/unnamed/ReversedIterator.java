package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list backwards through the list iterator {@code f}, which starts at the end. */
public final class ReversedIterator implements Iterator<Object>, IterableMarker {
    public final ListIterator<?> f;

    public ReversedIterator(ListIterator<?> iterator) {
        this.f = iterator;
    }

    @Override
    public boolean hasNext() {
        return f.hasPrevious();
    }

    @Override
    public Object next() {
        return f.previous();
    }
}
