/*
 * Maps an animation fraction through a cubic Bezier curve whose ends are fixed at (0, 0) and (1,
 * 1). It searches for the curve parameter whose x equals the fraction, then returns the curve's y
 * at that parameter.
 */
package unnamed;

/** A cubic Bezier easing from (0, 0) to (1, 1) through control points (x1, y1) and (x2, y2). */
public class CubicEasing implements FloatEasing {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public CubicEasing(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float p1, float p2, float t) {
        // One coordinate of the curve with end values 0 and 1: 3u²t·p1 + 3ut²·p2 + t³, where u = 1
        // − t.
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float bounce(float fraction) {
        // Fractions at or beyond either end map to exactly 0 or 1.
        if (fraction <= 0f || fraction >= 1f) {
            return fraction <= 0f ? 0f : 1f;
        }
        // Bisection on x(t) = fraction, then y(t).
        float lo = 0f;
        float hi = 1f;
        float t = fraction;
        // Bisection relies on x(t) rising over 0..1. It makes at most 30 halvings and stops early
        // once x is within 1e-5 of the fraction.
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2f;
            float x = bezier(x1, x2, t);
            if (Math.abs(x - fraction) < 1e-5f) break;
            if (x < fraction) lo = t; else hi = t;
        }
        // Uses the last midpoint tried, even if 30 halvings end without reaching the tolerance.
        return bezier(y1, y2, t);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CubicEasing)) return false;
        CubicEasing e = (CubicEasing) o;
        return e.x1 == x1 && e.y1 == y1 && e.x2 == x2 && e.y2 == y2;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(x1) * 31 + Float.hashCode(y1)) * 31 + Float.hashCode(x2)) * 31 + Float.hashCode(y2);
    }

    @Override
    public String toString() {
        return "CubicBezierEasing(a=" + x1 + ", b=" + y1 + ", c=" + x2 + ", d=" + y2 + ")";
    }
}
