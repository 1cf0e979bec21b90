package unnamed;

public final class FloatUtils {
    /** Float equality as Float.equals sees it (NaN equals NaN, 0.0 differs from -0.0). */
    public static final boolean equalsFloat(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
