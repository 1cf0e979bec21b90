package unnamed;

import android.graphics.Region;

/** Holds a region ({@link #f}); {@link #x} sets it to a rectangle. */
public final class sl1 {
    public final Object f = new Region();
    public final int kind;

    public sl1(int kind) {
        this.kind = kind;
    }

    public void x(im0 rect) {
        ((Region) f).set(rect.left, rect.top, rect.right, rect.bottom);
    }
}
