/*
 * Packs two floats into one long and adds or subtracts packed values per component by unpacking
 * each half, computing in float and repacking.
 */
package unnamed;

/** Arithmetic on two floats packed in a long (x high, y low). */
public final class TimeSpanMath {
    private TimeSpanMath() {
    }

    public static long pack(float x, float y) {
        // Without the 0xFFFFFFFFL mask, a negative y's bits would sign-extend and overwrite x in
        // the high 32 bits.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }
}
