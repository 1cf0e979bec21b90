package unnamed;

import android.graphics.Paint;

/** A brush: sets a paint's colour or shader for an area of the given size (px, packed). */
public interface PaintBrush {
    void applyTo(long size, Paint paint, float alpha);
}
