package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** The Column measure policy for (vertical arrangement, horizontal alignment). */
    public static RowColumnPolicy columnPolicy(Arrangement arrangement, HorizontalPlacement horizontalAlignment, Object composer, int changed) {
        return new RowColumnPolicy(false, arrangement, horizontalAlignment);
    }
}
