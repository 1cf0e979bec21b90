package unnamed;

/** A cubic Bezier easing; the same thing as {@link CubicEasing}. */
public final class BezierCurve extends CubicEasing {
    public BezierCurve(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
