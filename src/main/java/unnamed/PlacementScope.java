package unnamed;

/** Handed to placement blocks; places measured children relative to the node being laid out. */
public final class PlacementScope {
    public final LayoutDirection layoutDirection;
    public final int parentWidth;

    public PlacementScope(LayoutDirection layoutDirection, int parentWidth) {
        this.layoutDirection = layoutDirection;
        this.parentWidth = parentWidth;
    }

    public void place(Dimensions placeable, int x, int y) {
        placeable.placeAt(x, y);
    }

    /** Mirrors x in right-to-left layouts. */
    public void placeRelative(Dimensions placeable, int x, int y) {
        if (layoutDirection == LayoutDirection.Rtl) {
            x = parentWidth - placeable.width - x;
        }
        placeable.placeAt(x, y);
    }
}
