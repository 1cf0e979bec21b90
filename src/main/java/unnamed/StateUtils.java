/*
 * Float rounding helpers that reject NaN with an IllegalArgumentException, plus small paint
 * helpers.
 */
package unnamed;

public final class StateUtils {
    private StateUtils() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2, and values beyond
        // the int range clamp to its ends.
        return Math.round(value);
    }

    /** Rounds to the nearest long. */
    public static long B(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round((double) value);
    }

    /** A new layer paint. */
    public static PaintHolder e() {
        return new PaintHolder();
    }

    public static android.graphics.Paint toPaint(DrawParams params) {
        return params.paint;
    }
}
