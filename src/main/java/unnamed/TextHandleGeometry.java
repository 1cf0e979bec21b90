package unnamed;

/** Text handle geometry. */
public final class TextHandleGeometry {
    private TextHandleGeometry() {
    }

    /** A handle position moved 1 px up, so that it falls on the handle's own line. */
    public static long a(long handlePosition) {
        return TimeSpanMath.pack(TimeSpanMath.x(handlePosition), TimeSpanMath.y(handlePosition) - 1f);
    }
}
