package unnamed;

/** The receiver of BoxWithConstraints content: a Box scope that knows the constraints it was measured with. */
public final class ConstraintsBoxScope extends BoxScope {
    public final long constraints;
    public final float density;

    public ConstraintsBoxScope(long constraints, float density) {
        this.constraints = constraints;
        this.density = density;
    }

    /** maxWidth in dp. */
    public float a() {
        int max = Constraints.maxWidth(constraints);
        return max == Constraints.INFINITY ? Float.POSITIVE_INFINITY : max / density;
    }

    /** maxHeight in dp. */
    public float b() {
        int max = Constraints.maxHeight(constraints);
        return max == Constraints.INFINITY ? Float.POSITIVE_INFINITY : max / density;
    }

    public float minWidth() {
        return Constraints.minWidth(constraints) / density;
    }

    public float minHeight() {
        return Constraints.minHeight(constraints) / density;
    }
}
