package unnamed;

/** The placed popup: the safe area, the padding, its pivot and transform origin, and its sides. */
public final class PopupLayoutInfo {
    public final PixelRect safeArea;
    public final PixelRect padding;
    public final long pivot;
    public final long transformOrigin;
    public final PopupSides sides;

    public PopupLayoutInfo(PixelRect safeArea, PixelRect padding, long pivot, long transformOrigin, PopupSides sides) {
        this.safeArea = safeArea;
        this.padding = padding;
        this.pivot = pivot;
        this.transformOrigin = transformOrigin;
        this.sides = sides;
    }
}
