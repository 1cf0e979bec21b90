/*
 * Builds ColorScheme instances from fixed ARGB tables or from another scheme, and offers a tone
 * lookup that falls back to a neutral colour. The tables hold 32-bit ARGB values, which fromArgb
 * turns into packed colour longs before they reach the 53-argument constructor through fromArray.
 */
package unnamed;

import java.util.HashMap;

/** The colour scheme as the theme keeps it; tones maps a tone key to a neutral tone. */
public class ColorPalette extends ColorScheme {
    /**
     * A missing key, or one mapped to null, yields a new ColorValue of ColorUtil.neutral; the
     * fallback is not stored, so containsKey stays false.
     */
    public static final HashMap<Object, ColorValue> tones = new HashMap<Object, ColorValue>() {
        @Override
        public ColorValue get(Object key) {
            ColorValue v = super.get(key);
            return v != null ? v : new ColorValue(ColorUtil.neutral);
        }
    };

    /** The baseline scheme (used when the app's own colours are off), in constructor order. */
    private static final long[] BASELINE = {
            0xFFD0BCFF, 0xFF381E72, 0xFF4F378B, 0xFFEADDFF, 0xFF6750A4, 0xFFCCC2DC, 0xFF332D41, 0xFF4A4458,
            0xFFE8DEF8, 0xFFEFB8C8, 0xFF492532, 0xFF633B48, 0xFFFFD8E4, 0xFF141218, 0xFFE6E0E9, 0xFF141218,
            0xFFE6E0E9, 0xFF49454F, 0xFFCAC4D0, 0xFFD0BCFF, 0xFFE6E0E9, 0xFF322F35, 0xFFF2B8B5, 0xFF601410,
            0xFF8C1D18, 0xFFF9DEDC, 0xFF938F99, 0xFF49454F, 0xFF000000, 0xFF3B383E, 0xFF211F26, 0xE6FFFFFF,
            0xFF36343B, 0xFF000000, 0xFFF2F2F2, 0xFF141218, 0xCCFFFFFF, 0x80FFFFFF, 0x66FFFFFF, 0xFF2B2930,
            0xFF1D1B20, 0xE6FFFFFF, 0xFF938F99, 0xFF211F26, 0xFF2B2930, 0xFF36343B, 0xFFE6E0E9, 0xFF49454F,
            0xFF322F35, 0x99000000, 0x4D938F99, 0xFFD0BCFF, 0x26FFFFFF};

    /** The light baseline scheme, entry for entry the light counterpart of BASELINE. */
    private static final long[] LIGHT = {
            0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFFD0BCFF, 0xFF625B71, 0xFFFFFFFF, 0xFFE8DEF8,
            0xFF1D192B, 0xFF7D5260, 0xFFFFFFFF, 0xFFFFD8E4, 0xFF31111D, 0xFFFEF7FF, 0xFF1D1B20, 0xFFFEF7FF,
            0xFF1D1B20, 0xFFE7E0EC, 0xFF49454F, 0xFF6750A4, 0xFF322F35, 0xFFF5EFF7, 0xFFB3261E, 0xFFFFFFFF,
            0xFFF9DEDC, 0xFF410E0B, 0xFF79747E, 0xFFCAC4D0, 0xFF000000, 0xFFFEF7FF, 0xFFF3EDF7, 0xE6000000,
            0xFFECE6F0, 0xFFFFFFFF, 0xFF1D1B20, 0xFFFEF7FF, 0xCC000000, 0x80000000, 0x66000000, 0xFFECE6F0,
            0xFFF7F2FA, 0xE6000000, 0xFF79747E, 0xFFF3EDF7, 0xFFECE6F0, 0xFFE6E0E9, 0xFF1D1B20, 0xFFCAC4D0,
            0xFFF5EFF7, 0x99000000, 0x4D79747E, 0xFF6750A4, 0x1F000000};

    /**
     * Passes all 53 colours to ColorScheme unchanged and in the same order.
     */
    public ColorPalette(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l, long m, long n, long o, long p, long q, long r, long s, long t, long u, long v, long w, long x, long y, long z, long A, long B, long C, long D, long E, long F, long G, long H, long I, long J, long K, long L, long M, long N, long O, long P, long Q, long R, long S, long T, long U, long V, long W, long X, long Y, long Z, long a0) {
        super(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0);
    }

    private static ColorPalette fromArray(long[] c) {
        // Reads indexes 0 to 52, so a shorter array throws ArrayIndexOutOfBoundsException and
        // extra entries are ignored.
        return new ColorPalette(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35], c[36], c[37], c[38], c[39], c[40], c[41], c[42], c[43], c[44], c[45], c[46], c[47], c[48], c[49], c[50], c[51], c[52]);
    }

    /** The baseline scheme. */
    public static ColorPalette defaults() {
        // Builds a new palette on each call, so changes to one caller's states never reach another
        // caller's.
        return fromArgb(BASELINE);
    }

    /** The light baseline scheme (the default colours of the light theme). */
    public static ColorPalette light() {
        return fromArgb(LIGHT);
    }

    /**
     * The table literals have no L suffix, so they are int values widened with sign extension, and
     * the mask drops the copied sign bits before the shift. E.g. 0x80FF0000 widens to
     * 0xFFFFFFFF80FF0000, masks to 0x80FF0000 and shifts to 0x80FF000000000000. That leaves the
     * low bits zero, as sRGB colours need.
     */
    private static ColorPalette fromArgb(long[] argb) {
        long[] c = new long[argb.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = (argb[i] & 0xFFFFFFFFL) << 32;
        }
        return fromArray(c);
    }

    /** A palette with the same colours as a scheme. */
    public static ColorPalette of(ColorScheme scheme) {
        // A palette comes back as the same object and shares its states. Any other scheme is
        // copied from a snapshot of its current colours, so later changes to it don't reach the
        // copy.
        return scheme instanceof ColorPalette ? (ColorPalette) scheme : fromArray(scheme.toArray());
    }
}
