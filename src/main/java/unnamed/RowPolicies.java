package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    /** The Row measure policy for (horizontal arrangement, vertical alignment). */
    public static RowColumnPolicy forArrangement(Arrangement arrangement, VerticalAlignment verticalAlignment, Object composer, int changed) {
        return new RowColumnPolicy(true, arrangement, verticalAlignment);
    }
}
