/*
 * Yields first, first + step, and so on until it lands exactly on last; hasNext is settled in the
 * constructor and cleared once the final element has been returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IntSpan; hasNext tells whether nextInt has a value left. */
public final class IntSpanIterator implements Iterator<Integer> {
    private final int finalElement;
    private final int step;
    public boolean hasNext;
    private int next;

    public IntSpanIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        // When the span is empty, next starts at last, so the first nextInt sees the final element
        // with hasNext false and throws.
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            // Advances by step; landing exactly on finalElement is what ends the walk.
            next += step;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
