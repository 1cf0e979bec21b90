/*
 * Immutable pair of longs with value equality, plus a shared ZERO instance holding two zeros.
 */
package unnamed;

public final class LongPair {
    public static final LongPair ZERO;
    public final long first;
    public final long second;

    static {
        ZERO = new LongPair(0L, 0L);
    }

    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LongPair) {
            final LongPair longPair = (LongPair)o;
            // first is compared through PackedLongs.areEqual, while second uses plain ==.
            return PackedLongs.areEqual(this.first, longPair.first) && this.second == longPair.second;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(first) + hash(second); for example, ZERO hashes to 0.
        return Long.hashCode(this.second) + Long.hashCode(this.first) * 31;
    }
}
