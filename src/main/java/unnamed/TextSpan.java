/*
 * Packs a range into one long and unpacks it again, and boxes a packed range with equality by
 * value.
 */
package unnamed;

/** A text range packed as (start << 32 | end), boxed (a composition range). */
public final class TextSpan {
    public final long packed;

    public TextSpan(long packed) {
        this.packed = packed;
    }

    public static long of(int start, int end) {
        // The mask keeps a negative end from filling the start's high bits with ones.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int startOf(long range) {
        // The signed shift brings back the start with its sign, e.g. of(3, 7) gives 3 and endOf
        // gives 7.
        return (int) (range >> 32);
    }

    public static int endOf(long range) {
        return (int) range;
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextSpan && ((TextSpan) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
