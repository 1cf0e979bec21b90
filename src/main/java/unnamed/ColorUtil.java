package unnamed;

/** colorOf(argb) packs an ARGB value; neutral is the neutral seed colour for chart themes. */
public final class ColorUtil {
    public static final long neutral = 0xFF757575L << 32;

    private ColorUtil() {
    }

    public static long colorOf(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
