/*
 * A range whose contains tests only the two bounds, ignoring step, and whose text leaves the step
 * out.
 */
package unnamed;

/** first..last (Kotlin's IntRange). */
public final class IntSpanRange extends IntSpan {
    public static final Object Companion = new Object();
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntSpanRange EMPTY = new IntSpanRange(1, 0, 1);

    public IntSpanRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
