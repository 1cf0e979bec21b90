package unnamed;

public final class ConstraintsKt {
    private ConstraintsKt() {
    }

    /** offset(horizontal, vertical) of the packed constraints. */
    public static long i(int horizontal, int vertical, long constraints) {
        return Constraints.offset(constraints, horizontal, vertical);
    }
}
