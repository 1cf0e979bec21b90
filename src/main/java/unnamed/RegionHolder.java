package unnamed;

import android.graphics.Region;

/** Holds a region ({@link #region}); {@link #setRect} sets it to a rectangle. */
public final class RegionHolder {
    public final Object region = new Region();
    public final int kind;

    public RegionHolder(int kind) {
        this.kind = kind;
    }

    public void setRect(PixelRect rect) {
        ((Region) region).set(rect.left, rect.top, rect.right, rect.bottom);
    }
}
