package unnamed;

import android.graphics.ColorSpace;

/**
 * The named colour spaces, plus the two parametric transfer curves the easing table uses
 * (first = the sRGB parameters, second = the Display P3 / BT.709-style parameters).
 */
public final class SrgbCurves {
    public static final ColorSpaceSpec e = named(ColorSpace.Named.SRGB);
    public static final ColorSpaceSpec f = named(ColorSpace.Named.LINEAR_SRGB);
    public static final ColorSpaceSpec g = named(ColorSpace.Named.EXTENDED_SRGB);
    public static final ColorSpaceSpec h = named(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    public static final ColorSpaceSpec i = named(ColorSpace.Named.BT709);
    public static final ColorSpaceSpec j = named(ColorSpace.Named.BT2020);
    public static final ColorSpaceSpec k = named(ColorSpace.Named.DCI_P3);
    public static final ColorSpaceSpec l = named(ColorSpace.Named.DISPLAY_P3);
    public static final ColorSpaceSpec m = named(ColorSpace.Named.NTSC_1953);
    public static final ColorSpaceSpec n = named(ColorSpace.Named.SMPTE_C);
    public static final ColorSpaceSpec o = named(ColorSpace.Named.ADOBE_RGB);
    public static final ColorSpaceSpec p = named(ColorSpace.Named.PRO_PHOTO_RGB);
    public static final ColorSpaceSpec q = named(ColorSpace.Named.ACES);
    public static final ColorSpaceSpec r = named(ColorSpace.Named.ACESCG);
    public static final ColorSpaceSpec s = named(ColorSpace.Named.CIE_XYZ);
    public static final ColorSpaceSpec t = named(ColorSpace.Named.CIE_LAB);
    /** BT2020_HLG and BT2020_PQ exist on the platform only from API 34; older levels get BT2020. */
    public static final ColorSpaceSpec v = j;
    public static final ColorSpaceSpec w = j;

    public static final TransferFunction firstParams =
            new TransferFunction(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0, 2.4);
    public static final TransferFunction secondParams =
            new TransferFunction(1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081, 0.0, 0.0, 1 / 0.45);

    private SrgbCurves() {
    }

    private static ColorSpaceSpec named(ColorSpace.Named name) {
        return new ColorSpaceSpec(ColorSpace.get(name));
    }

    public static ColorSpaceSpec byId(int id) {
        ColorSpaceSpec[] all = {e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t};
        return id >= 0 && id < all.length ? all[id] : e;
    }

    /** Decoding (to linear) with sign kept: x >= d ? (a*x + b)^g + e : c*x + f. */
    public static double firstDecode(TransferFunction tf, double x) {
        double u = Math.abs(x);
        double y = u >= tf.d ? Math.pow(tf.a_2 * u + tf.b, tf.g) + tf.e : tf.c * u + tf.f;
        return Math.copySign(y, x);
    }

    /** The inverse of firstDecode. */
    public static double firstEncode(TransferFunction tf, double x) {
        double u = Math.abs(x);
        double y = u >= tf.d * tf.c + tf.f
                ? (Math.pow(Math.max(u - tf.e, 0.0), 1.0 / tf.g) - tf.b) / tf.a_2
                : (u - tf.f) / tf.c;
        return Math.copySign(y, x);
    }

    /** Same curve form without the offsets: x >= d ? (a*x + b)^g : c*x. */
    public static double secondDecode(TransferFunction tf, double x) {
        double u = Math.abs(x);
        double y = u >= tf.d ? Math.pow(tf.a_2 * u + tf.b, tf.g) : tf.c * u;
        return Math.copySign(y, x);
    }

    public static double secondEncode(TransferFunction tf, double x) {
        double u = Math.abs(x);
        double y = u >= tf.d * tf.c ? (Math.pow(u, 1.0 / tf.g) - tf.b) / tf.a_2 : u / tf.c;
        return Math.copySign(y, x);
    }
}
