/*
 * Boxes a packed float offset and offers static helpers that subtract and measure raw packed longs
 * through PackedFloats, so callers need not box.
 */
package unnamed;

/** A packed float offset (x high, y low), boxed, with the offset arithmetic pointer code uses. */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    /**
     * Subtracts per component: (3, 4) minus (1, 1) gives (2, 3).
     */
    public static long minus(long a, long b) {
        return PackedFloats.pack(PackedFloats.unpackFirst(a) - PackedFloats.unpackFirst(b),
                PackedFloats.unpackSecond(a) - PackedFloats.unpackSecond(b));
    }

    public static float distance(long offset) {
        float x = PackedFloats.unpackFirst(offset);
        float y = PackedFloats.unpackSecond(offset);
        // Euclidean length: (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedOffset && ((PackedOffset) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
