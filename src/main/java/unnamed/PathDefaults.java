package unnamed;

public final class PathDefaults {
    /** Non-zero winding. */
    public static final int fillType = ff2.a;

    private PathDefaults() {
    }
}
