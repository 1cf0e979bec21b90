package unnamed;

import android.graphics.Canvas;

/** The draw context of a draw scope: its size and canvas. EMPTY is the canvas used before any is set. */
public final class CanvasHolder {
    public static final Canvas EMPTY = new Canvas();

    public final DrawParams params;

    public CanvasHolder(DrawParams params) {
        this.params = params;
    }

    public long getSize() {
        return params.x();
    }

    public void setSize(long size) {
        params.H(size);
    }

    public CanvasWriter getCanvas() {
        return params.h();
    }
}
