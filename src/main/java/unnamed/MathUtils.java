/*
 * Unclamped linear interpolation: lerp(0, 10, 0.25) = 2.5, and fraction 2 gives 20.
 */
package unnamed;


public final class MathUtils {
    private MathUtils() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
