/*
 * Boxes a packed range so that its equality and hash depend on the long alone.
 */
package unnamed;

/** A boxed text range (start << 32 | end in a). */
public final class TextRangeBox {
    public final long a;

    public TextRangeBox(long a) {
        this.a = a;
    }

    /**
     * Compares two packed ranges; they match only when both start and end match.
     */
    public static boolean b(long x, long y) {
        return x == y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextRangeBox && ((TextRangeBox) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
