package unnamed;

/** Alignment constants under short names, and the Box scope. */
public final class u2 {
    public static final BoxScope b0 = BoxScope.INSTANCE;
    public static final BiasPoint f = WindowAlignments.TOP_START;
    public static final BiasPoint g = WindowAlignments.TOP_CENTER;
    public static final BiasPoint h = WindowAlignments.TOP_END;
    public static final BiasPoint i = WindowAlignments.CENTER_START;
    public static final BiasPoint j = WindowAlignments.CENTER;
    public static final BiasPoint k = WindowAlignments.CENTER_END;
    public static final BiasPoint l = WindowAlignments.BOTTOM_START;
    public static final BiasPoint m = WindowAlignments.BOTTOM_CENTER;
    public static final BiasPoint n = WindowAlignments.BOTTOM_END;
    public static final VerticalBias o = WindowAlignments.TOP;
    public static final VerticalBias p = WindowAlignments.CENTER_VERTICALLY;
    public static final VerticalBias q = WindowAlignments.BOTTOM;
    public static final HorizontalBias r = WindowAlignments.START;
    public static final HorizontalBias s = WindowAlignments.CENTER_HORIZONTALLY;
    public static final HorizontalBias t = WindowAlignments.END;

    private u2() {
    }
}
