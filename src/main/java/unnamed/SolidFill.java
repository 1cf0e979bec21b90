/*
 * Paints with one colour. applyTo clears any shader and sets the paint's colour, multiplying the
 * colour's alpha by the given alpha when that is below 1. The size argument is not used.
 */
package unnamed;

import android.graphics.Paint;

/** A single-colour brush. */
public final class SolidFill implements PaintBrush {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(long size, Paint paint, float alpha) {
        paint.setShader(null);
        paint.setColor(ColorValue.toArgb(alpha < 1f ? ColorValue.withAlpha(color, ColorValue.alpha(color) * alpha) : color));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SolidFill && ((SolidFill) o).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
