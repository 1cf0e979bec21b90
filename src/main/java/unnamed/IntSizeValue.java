/*
 * Boxes a packed size so it can be stored and compared as an object; equality and hash depend on
 * the long alone.
 */
package unnamed;

/** A packed int size (width high, height low), boxed. */
public final class IntSizeValue {
    public final long packed;

    public IntSizeValue(long packed) {
        this.packed = packed;
    }

    /**
     * Compares two packed sizes without boxing them.
     */
    public static boolean samePacked(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntSizeValue && ((IntSizeValue) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
