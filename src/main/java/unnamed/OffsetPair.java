/*
 * Holds two packed long offsets as an immutable value compared field by field; DEFAULT has both
 * zero.
 */
package unnamed;

/** Two packed offsets. */
public final class OffsetPair {
    public static final OffsetPair DEFAULT = new OffsetPair(0L, 0L);

    public final long first;
    public final long second;

    public OffsetPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OffsetPair && ((OffsetPair) o).first == first && ((OffsetPair) o).second == second;
    }

    @Override
    public int hashCode() {
        // Multiplying the first hash by 31 makes the order of the pair matter.
        return Long.hashCode(first) * 31 + Long.hashCode(second);
    }
}
