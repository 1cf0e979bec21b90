package unnamed;

import android.graphics.Rect;

/** Window metrics: the bounds of the window in px. */
public final class WindowBounds {
    public final Rect bounds;

    public WindowBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect a() {
        return bounds;
    }
}
