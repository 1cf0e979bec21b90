package unnamed;

/** A cubic Bezier easing; the same thing as {@link CubicEasing}. */
public final class BezierCurve extends CubicEasing {
    public BezierCurve(float a, float b, float c, float d) {
        super(a, b, c, d);
    }
}
