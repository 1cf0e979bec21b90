package unnamed;

/**
 * Text sizes as packed longs: the unit type in the high 32 bits (0 unspecified, 1 sp, 2 em), the
 * float value's bits in the low 32.
 */
public final class TextUnits {
    public static final long UNSPECIFIED = 0L;
    public static final long TYPE_SP = 1L << 32;
    public static final long TYPE_EM = 2L << 32;

    private TextUnits() {
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(float value) {
        return pack(TYPE_SP, value);
    }

    public static long em(float value) {
        return pack(TYPE_EM, value);
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }

    public static long type(long unit) {
        return unit & 0xFFFFFFFF00000000L;
    }

    public static boolean isSpecified(long unit) {
        return type(unit) != 0L;
    }

    public static boolean isEm(long unit) {
        return type(unit) == TYPE_EM;
    }
}
