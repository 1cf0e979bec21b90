package unnamed;

import android.graphics.Rect;

/** Window metrics: the bounds of the window in px. */
public final class cj2 {
    public final Rect bounds;

    public cj2(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect a() {
        return bounds;
    }
}
