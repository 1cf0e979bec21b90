/*
 * Holds the default fill type for paths: non-zero winding.
 */
package unnamed;

public final class PathDefaults {
    /** Non-zero winding. */
    public static final int fillType = PathFillType.a;

    private PathDefaults() {
    }
}
