package unnamed;

/** Path fill types: a non-zero, b even-odd. */
public final class PathFillType {
    public static final int a = 0;
    public static final int b = 1;

    private PathFillType() {
    }
}
