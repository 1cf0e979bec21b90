/*
 * Shared constant alignments built from biases, where -1 is start or top, 0 is centre and 1 is end
 * or bottom.
 */
package unnamed;

/** The standard alignments. */
public final class WindowAlignments {
    public static final BiasPoint TOP_START = new BiasPoint(-1f, -1f);
    public static final BiasPoint TOP_CENTER = new BiasPoint(0f, -1f);
    public static final BiasPoint TOP_END = new BiasPoint(1f, -1f);
    public static final BiasPoint CENTER_START = new BiasPoint(-1f, 0f);
    public static final BiasPoint CENTER = new BiasPoint(0f, 0f);
    public static final BiasPoint CENTER_END = new BiasPoint(1f, 0f);
    public static final BiasPoint BOTTOM_START = new BiasPoint(-1f, 1f);
    public static final BiasPoint BOTTOM_CENTER = new BiasPoint(0f, 1f);
    public static final BiasPoint BOTTOM_END = new BiasPoint(1f, 1f);
    /**
     * With VerticalBias.align, a size of 20 in a space of 100 gives offsets 0, 40 and 80 for TOP,
     * CENTER_VERTICALLY and BOTTOM.
     */
    public static final VerticalBias TOP = new VerticalBias(-1f);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0f);
    public static final VerticalBias BOTTOM = new VerticalBias(1f);
    public static final HorizontalBias START = new HorizontalBias(-1f);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0f);
    public static final HorizontalBias END = new HorizontalBias(1f);

    private WindowAlignments() {
    }
}
