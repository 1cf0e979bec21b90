/*
 * Holds motion constants: a cubic Bezier easing with control points (0.4, 0) and (0.2, 1), plus
 * one shared Easing.
 */
package unnamed;

public abstract class MotionTokens {
    public static final BezierCurve emphasizedEasing = new BezierCurve(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Easing animationCache;

    static {
        new BezierCurve(0.0f, 0.0f, 0.2f, 1.0f);
        new BezierCurve(0.4f, 0.0f, 1.0f, 1.0f);
        animationCache = new Easing(20);
    }
}
