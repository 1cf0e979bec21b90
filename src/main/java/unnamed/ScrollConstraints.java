package unnamed;

public final class ScrollConstraints {
    private ScrollConstraints() {
    }

    /** A scrolling container may not be measured with an unbounded size along its own axis. */
    public static void check(long constraints, ScrollAxis axis) {
        boolean unbounded = axis == ScrollAxis.Vertical ? !Constraints.hasBoundedHeight(constraints) : !Constraints.hasBoundedWidth(constraints);
        if (unbounded) {
            throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum "
                    + (axis == ScrollAxis.Vertical ? "height" : "width") + " constraint, which is disallowed.");
        }
    }
}
