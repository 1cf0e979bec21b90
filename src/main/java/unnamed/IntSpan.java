/*
 * An int progression: the constructor rejects a zero step, isEmpty checks the bounds in the
 * direction the step's sign gives, iteration is handed to IntSpanIterator, and all empty spans are
 * equal and hash to -1.
 */
package unnamed;

import java.util.Iterator;

/** An arithmetic progression of ints from first to last (inclusive) by step (Kotlin's IntProgression). */
public class IntSpan implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // With step 1, 5..3 is empty; with step -1, 3 downTo 5 is empty.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntSpan)) return false;
        IntSpan span = (IntSpan) other;
        // Any two empty spans match whatever their bounds, so 1..0 equals 5..2 when both have step
        // 1.
        return isEmpty() && span.isEmpty() || first == span.first && last == span.last && step == span.step;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
