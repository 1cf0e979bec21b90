/*
 * Makes a new RowColumnPolicy from the arrangement and horizontal alignment on each call, with its
 * first flag set to false.
 */
package unnamed;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static RowColumnPolicy columnMeasurePolicy(Arrangement arrangement, HorizontalPlacement horizontalAlignment, Object composer, int changed) {
        return new RowColumnPolicy(false, arrangement, horizontalAlignment);
    }
}
