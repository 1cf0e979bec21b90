/*
 * Immutable px insets for four edges, compared by value so equal edges mean equal insets, with one
 * shared all-zero ZERO instance.
 */
package unnamed;

/** Insets in px. */
public final class IntInsets {
    public static final IntInsets ZERO = new IntInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntInsets)) {
            return false;
        }
        IntInsets i = (IntInsets) o;
        return i.left == left && i.top == top && i.right == right && i.bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with factor 31; insets (1, 0, 0, 0) hash to 31*31*31 = 29791,
        // so swapping edges usually changes the hash.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
