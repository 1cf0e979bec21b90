package unnamed;

/** Colour box with the common colour constants: b black, d white. */
public final class ColorBox extends ColorValue {
    public static final long b = 0xFF000000L << 32;
    public static final long d = 0xFFFFFFFFL << 32;

    public ColorBox(long value) {
        super(value);
    }

    /** copy(alpha = alpha). */
    public static long c(long color, float alpha) {
        return ColorValue.withAlpha(color, alpha);
    }

    /** The colour space of a packed colour. */
    public static ColorSpaceSpec f(long color) {
        return ColorValues.colorSpace(color);
    }
}
