package unnamed;

public final class kk {
    private kk() {
    }

    /** The Box measure policy for (alignment, propagateMinConstraints). */
    public static BoxMeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxMeasurePolicy.of(alignment, propagateMinConstraints);
    }
}
