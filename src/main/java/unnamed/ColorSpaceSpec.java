/*
 * Wraps an android.graphics.ColorSpace and copies its name, id and component-0 range into fields.
 * For RGB spaces it also copies the white point, primaries, transform and transfer curves. The
 * superclass gets the same OETF and EOTF as encode and decode, while non-RGB spaces get identity
 * curves and fixed values. platform stays the object that conversions pass to the Android colour
 * APIs.
 */
package unnamed;

import android.graphics.ColorSpace;

/**
 * A colour space: a_2 name, d white point, e/f component range, g transfer parameters (null when
 * only curves are known), h primaries, i stored transform, l OETF and o EOTF. platform is the
 * android.graphics.ColorSpace that conversions go through.
 */
public final class ColorSpaceSpec extends ColorCurveSpace {
    public final String a_2;
    public final WhitePoint d;
    public final float e;
    public final float f;
    public final TransferFunction g;
    public final float[] h;
    public final float[] i;
    public final TransferCurve l;
    public final TransferCurve o;
    public final int id;
    public final ColorSpace platform;

    public static final class WhitePoint {
        public final float x;
        public final float y;

        public WhitePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Returns a fresh two-element array on each call, so changing it leaves the point
         * untouched.
         */
        public float[] a() {
            return new float[]{x, y};
        }
    }

    public ColorSpaceSpec(ColorSpace platform) {
        // Casts only when the space is a ColorSpace.Rgb, so the private constructor knows which
        // fields it can fill from RGB data.
        this(platform, platform instanceof ColorSpace.Rgb ? (ColorSpace.Rgb) platform : null);
    }

    private ColorSpaceSpec(ColorSpace platform, ColorSpace.Rgb rgb) {
        // Min and max come from component 0 alone, and the ranges of other components are not
        // kept.
        super(rgb != null ? rgb.getOetf()::applyAsDouble : x -> x, rgb != null ? rgb.getEotf()::applyAsDouble : x -> x,
                platform.getMinValue(0), platform.getMaxValue(0));
        this.platform = platform;
        this.id = platform.getId();
        this.a_2 = platform.getName();
        this.e = platform.getMinValue(0);
        this.f = platform.getMaxValue(0);
        if (rgb != null) {
            float[] wp = rgb.getWhitePoint();
            this.d = new WhitePoint(wp[0], wp[1]);
            ColorSpace.Rgb.TransferParameters p = rgb.getTransferParameters();
            // getTransferParameters returns null for RGB spaces built from arbitrary curves, so g
            // is null there while l and o still hold the curves.
            this.g = p == null ? null : new TransferFunction(p.a, p.b, p.c, p.d, p.e, p.f, p.g);
            this.h = rgb.getPrimaries();
            this.i = rgb.getTransform();
            // The same functions as the superclass's encode and decode, kept here as TransferCurve
            // values.
            this.l = rgb.getOetf()::applyAsDouble;
            this.o = rgb.getEotf()::applyAsDouble;
        } else {
            // Non-RGB spaces get a fixed white point, six zero primaries, a one-element NaN
            // transform and identity curves.
            this.d = new WhitePoint(0.34567f, 0.35850f);
            this.g = null;
            this.h = new float[6];
            this.i = new float[]{Float.NaN};
            this.l = x -> x;
            this.o = x -> x;
        }
    }

    @Override
    public String toString() {
        // E.g. a space named Foo with id 3 prints as "Foo (id=3)".
        return a_2 + " (id=" + id + ")";
    }
}
