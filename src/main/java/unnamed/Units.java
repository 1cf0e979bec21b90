/*
 * Packs pairs of floats or ints into one long, with the first value in the high half. It also
 * builds text units by putting a unit tag above the float's bits.
 */
package unnamed;

/** Packing of the layer's unit values: two floats in a long (first high), TextUnit sp/em. */
public final class Units {
    /**
     * The tags are 1 and 2 in the high half. For example, sp(14f) gives 0x141600000, with 14f's
     * bits, 0x41600000, in the low half.
     */
    public static final long UNIT_SP = 0x100000000L;
    public static final long UNIT_EM = 0x200000000L;

    private Units() {
    }

    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float second(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long packInts(int first, int second) {
        // Masking second stops sign extension, so packInts(1, -1) is 0x1FFFFFFFF and not -1.
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static int firstInt(long packed) {
        return (int) (packed >> 32);
    }

    public static int secondInt(long packed) {
        return (int) packed;
    }

    public static long sp(float value) {
        return UNIT_SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static float unitValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
