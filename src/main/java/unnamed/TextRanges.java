/*
 * Reads ranges through TextSpan's bit layout; min and max order a reversed range's two ends.
 */
package unnamed;

/** Packed text ranges (start << 32 | end). */
public final class TextRanges {
    private TextRanges() {
    }

    /** The end offset. */
    public static int e(long range) {
        // Unlike max, this keeps the raw end, so a reversed range with start 5 and end 2 gives 2.
        return TextSpan.endOf(range);
    }

    public static boolean isCollapsed(long range) {
        return TextSpan.startOf(range) == TextSpan.endOf(range);
    }

    public static int max(long range) {
        return Math.max(TextSpan.startOf(range), TextSpan.endOf(range));
    }

    public static int min(long range) {
        return Math.min(TextSpan.startOf(range), TextSpan.endOf(range));
    }
}
