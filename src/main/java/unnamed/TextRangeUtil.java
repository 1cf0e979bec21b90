/*
 * Orders a packed range's ends: start gives the smaller offset and end the larger, whichever way
 * the range runs.
 */
package unnamed;

public final class TextRangeUtil {
    /** The empty range at 0. */
    public static final int zeroRange = 0;

    private TextRangeUtil() {
    }

    public static int start(long range) {
        return TextRanges.min(range);
    }

    public static int end(long range) {
        return TextRanges.max(range);
    }
}
