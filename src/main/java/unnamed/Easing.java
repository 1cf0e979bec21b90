package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

/**
 * A single class with several behaviours, chosen by n. Any n that a method does not handle returns
 * its input unchanged.
 */
public final class Easing implements Interpolator, DoubleTransform, Cancellable, FloatEasing {
    public final int n;

    public Easing(int n) {
        this.n = n;
    }

    /**
     * Out-of-line throw helpers. Each one always throws and never returns normally.
     */
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /** A call typed Nothing returned normally. */
    public static void throwNoValue() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void throwIndexWithValue(int i, StringBuilder s) {
        s.append(i);
        String r1 = s.toString();
        throw new IndexOutOfBoundsException(r1);
    }

    public static void throwIllegalArgWithLong(long l, String prefix) {
        var s = new StringBuilder(prefix);
        s.append(l);
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalArgWithValue(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgWithPrefix(Object obj, String prefix) {
        String s = prefix + obj;
        throw new IllegalArgumentException(s);
    }

    public static void throwIndexWithMessage(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgWithPair(String prefix, Object first, Object second) {
        var s = new StringBuilder(prefix);
        s.append(first);
        s.append(second);
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalArgWithChar(String prefix, Object first, Object second, Object third, int fourth) {
        // fourth is appended as a single char, not as decimal digits.
        String s = prefix + first + second + third + (char) fourth;
        throw new IllegalArgumentException(s);
    }

    public static void throwRuntimeWithCause(String a1, Object a2, Throwable a3) {
        String msg = a1 + a2;
        throw new RuntimeException(msg, a3);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperation();
    }

    public static void throwIllegalStateWithValue(Object obj, String prefix) {
        String s = prefix + obj;
        throw new IllegalStateException(s.toString());
    }

    public static void throwIllegalArg(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperation();
    }

    public static void throwIllegalStateWithPrefix(Object obj, String prefix) {
        String s = prefix + obj;
        throw new IllegalStateException(s);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIo(String message) {
        // rethrowUnchecked throws the IOException itself without a checked declaration. The outer
        // throw only satisfies the compiler and is never reached.
        throw rethrowUnchecked(new IOException(message));
    }

    @Override
    public boolean isLinear() {
        // No mode is treated as linear, so callers always apply transform.
        return false;
    }

    @Override
    public double transform(double x) {
        double y = x;
        switch (n) {
            // This is the standard sRGB decode. Below 0.04045 the curve is linear (divide by
            // 12.92). Above it uses ((u + 0.055) / 1.055)^2.4. For example, 0.5 becomes about
            // 0.214.
            case 11: {
                double u = Math.abs(y);
                if (!(u >= 0.04045)) {
                    y = u * 0.07739938080495357;
                } else {
                    y = Math.pow(u * 0.9478672985781991 + 0.05213270142180095, 2.4);
                }
                // The curve works on the magnitude and restores the sign, so negative inputs are
                // mirrored instead of becoming NaN.
                return Math.copySign(y, x);
            }
            // This is the inverse sRGB encode. The threshold 0.0031308 equals 0.04045 / 12.92. It
            // uses 1.055 * u^(1/2.4) - 0.055.
            case 10: {
                double u = Math.abs(y);
                double v;
                if (!(u >= 0.0031308049535603718)) {
                    v = u / 0.07739938080495357;
                } else {
                    v = (Math.pow(u, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
                }
                return Math.copySign(v, x);
            }
            case 14: {
                return SrgbCurves.secondEncode(SrgbCurves.secondParams, x);
            }
            case 12: {
                return SrgbCurves.firstEncode(SrgbCurves.firstParams, x);
            }
            case 13: {
                return SrgbCurves.firstDecode(SrgbCurves.firstParams, x);
            }
            case 15: {
                return SrgbCurves.secondDecode(SrgbCurves.secondParams, x);
            }
        }
        return x;
    }

    @Override
    public void cancel() {
    }

    @Override
    public float bounce(float t) {
        switch (n) {
            // This is an ease-out bounce with breakpoints at 1/2.75, 2/2.75 and 2.5/2.75. For
            // example, t = 0.5 gives 0.765625, and t = 1 gives exactly 1.0.
            case 19: {
                // This local n shadows the mode field inside this case only.
                float n = 7.5625f;
                float n2 = n * t * t;
                if (!(t < 0.36363637f)) {
                    if (t < 0.72727275f) {
                        float t2 = t - 0.54545456f;
                        return n * t2 * t2 + 0.75f;
                    } else if (t < 0.90909094f) {
                        float t3 = t - 0.8181818f;
                        return n * t3 * t3 + 0.9375f;
                    } else {
                        float t4 = t - 0.95454544f;
                        return n * t4 * t4 + 0.984375f;
                    }
                } else {
                    return n2;
                }
            }
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
