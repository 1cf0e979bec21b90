package unnamed;

public final class xr {
    private xr() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed). */
    public static RowColumnPolicy a(Arrangement arrangement, HorizontalPlacement horizontalAlignment, Object composer, int changed) {
        return new RowColumnPolicy(false, arrangement, horizontalAlignment);
    }
}
