/*
 * Exposes the Box scope and the nine window alignments as constants on one holder, and hands out
 * Box measure policies, so callers need not name those classes directly.
 */
package unnamed;

public final class BoxLayout {
    public static final BoxScope INSTANCE = BoxScope.INSTANCE;
    public static final BiasPoint TOP_START = WindowAlignments.TOP_START;
    public static final BiasPoint TOP_CENTER = WindowAlignments.TOP_CENTER;
    public static final BiasPoint TOP_END = WindowAlignments.TOP_END;
    public static final BiasPoint CENTER_START = WindowAlignments.CENTER_START;
    public static final BiasPoint CENTER = WindowAlignments.CENTER;
    public static final BiasPoint CENTER_END = WindowAlignments.CENTER_END;
    public static final BiasPoint BOTTOM_START = WindowAlignments.BOTTOM_START;
    public static final BiasPoint BOTTOM_CENTER = WindowAlignments.BOTTOM_CENTER;
    public static final BiasPoint BOTTOM_END = WindowAlignments.BOTTOM_END;

    private BoxLayout() {
    }

    /**
     * Delegates to BoxMeasurePolicy.of, so a TOP_START alignment without min-constraint
     * propagation returns the shared instance instead of a new one.
     */
    public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxMeasurePolicy.of(alignment, propagateMinConstraints);
    }
}
