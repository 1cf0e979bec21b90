package unnamed;

/**
 * How an anchored popup is placed (padding, a FixedPadding, keeps it off the safe-area edges); as
 * kind 0 with a host, the callback that records the anchor's position for that host.
 */
public final class PopupPlacement implements ActionFunction {
    public final Object padding;
    public final PopupHost host;
    public final int kind;

    public PopupPlacement(Object paddingOrHost, int kind) {
        this.kind = kind;
        this.host = paddingOrHost instanceof PopupHost ? (PopupHost) paddingOrHost : null;
        this.padding = paddingOrHost instanceof PopupHost ? new FixedPadding(0f, 0f, 0f, 0f) : paddingOrHost;
    }

    /** The anchor coordinates reach the host. */
    @Override
    public Object invoke(Object coordinates) {
        if (host != null) {
            host.anchorCoordinates = coordinates;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The popup's offset (packed ints) for anchor bounds, inside the safe area less the padding:
     * below or above the anchor, aligned to its start or end, clamped into the area.
     */
    public long calculateOffset(PixelRect bounds, PixelRect safeArea, Object direction, long size, PixelRect padding, PopupAnchor anchor) {
        int w = (int) (size >> 32);
        int h = (int) size;
        boolean rtl = direction == LayoutDirection.Rtl;
        boolean end;
        boolean above;
        switch (anchor) {
            case BelowEnd: end = true; above = false; break;
            case AboveStart: end = false; above = true; break;
            case AboveEnd: end = true; above = true; break;
            case End: end = true; above = false; break;
            default: end = false; above = false;
        }
        if (rtl) end = !end;
        int x = end ? bounds.right - w : bounds.left;
        int y = above ? bounds.top - h : bounds.bottom;
        int minX = safeArea.left + padding.left;
        int maxX = safeArea.right - padding.right - w;
        int minY = safeArea.top + padding.top;
        int maxY = safeArea.bottom - padding.bottom - h;
        x = Math.max(minX, Math.min(x, Math.max(minX, maxX)));
        y = Math.max(minY, Math.min(y, Math.max(minY, maxY)));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
