package unnamed;

/**
 * A colour as a packed long (Android ColorLong layout): an sRGB colour is its ARGB int in the high
 * 32 bits with space id 0 below; other spaces hold half-float components and their id in the low 6
 * bits. The box keeps the value under both field names its callers read.
 */
public class ColorValue {
    /** "No colour given": a value that callers replace with their default. */
    public static final long UNSPECIFIED = 16L;
    public static final long fillColor = 0xFF000000L << 32;
    public static final long lineColor = 0xFF3F7FD4L << 32;

    public final long a;
    public final long value;

    public ColorValue(long value) {
        this.a = value;
        this.value = value;
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static boolean isSrgb(long color) {
        return (color & 63L) == 0L;
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED;
    }

    /** The colour as an sRGB ARGB int, converting from other spaces. */
    public static int toArgb(long color) {
        if (color == UNSPECIFIED) {
            return 0;
        }
        if (isSrgb(color)) {
            return (int) (color >>> 32);
        }
        return android.graphics.Color.toArgb(android.graphics.Color.convert(color, SrgbCurves.e.platform));
    }

    public static float alpha(long color) {
        if (isSrgb(color)) {
            return ((color >>> 56) & 0xFF) / 255f;
        }
        return android.graphics.Color.alpha(color);
    }

    /** The same colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        if (isSrgb(color)) {
            long rgb = (color >>> 32) & 0x00FFFFFFL;
            return ((((long) Math.round(a * 255f)) << 24) | rgb) << 32;
        }
        ColorSpaceSpec space = SrgbCurves.byId((int) (color & 63L));
        return android.graphics.Color.pack(android.graphics.Color.red(color), android.graphics.Color.green(color),
                android.graphics.Color.blue(color), a, space.platform);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "Color(" + Long.toHexString(a) + ")";
    }
}
