/*
 * Immutable integer rectangle. Equality compares all four edges, and width and height are edge
 * differences.
 */
package unnamed;

/** An int rectangle in px. */
public class PixelRect {
    public static final PixelRect EMPTY = new PixelRect(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int width() {
        // Nothing orders the edges, so a flipped rectangle gives a negative size; for example,
        // left 10 and right 4 give -6.
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PixelRect)) return false;
        PixelRect r = (PixelRect) o;
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the edges in order with multiplier 31, so rectangles that are equal hash alike;
        // int overflow wraps.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "IntRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
