package unnamed;

public final class er1 {
    private er1() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed). */
    public static RowColumnPolicy a(Arrangement arrangement, VerticalAlignment verticalAlignment, Object composer, int changed) {
        return new RowColumnPolicy(true, arrangement, verticalAlignment);
    }
}
