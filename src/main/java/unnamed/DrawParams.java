/*
 * Holds the mutable context a draw scope uses: density, layout direction, the target canvas
 * writer, the packed size and a shared Paint. Each of these is read and replaced through paired
 * short-named getters and setters. The defaults are density 1, font scale 1, left-to-right and a
 * writer over an empty canvas holder. The colour, alpha and style helpers all write into the one
 * Paint.
 */
package unnamed;

import android.graphics.Paint;

/**
 * The state a draw scope draws with: density, layout direction, target canvas and size (px,
 * packed), the layer being drawn into (f), and the paint the canvas commands use (paint).
 */
public class DrawParams {
    public final Paint paint;
    public Object f;
    private Density density = new DensityValue(1f, 1f);
    private LayoutDirection direction = LayoutDirection.Ltr;
    private CanvasWriter canvas = new AndroidCanvasWriter(CanvasHolder.EMPTY);
    private long size;

    public DrawParams() {
        this(new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    public DrawParams(Paint paint) {
        this.paint = paint;
    }

    public Density k() {
        Density d = density;
        return d instanceof Density ? (Density) d : new DensityValue(d.getDensity(), d.getFontScale());
    }

    public void F(Density density) {
        this.density = density;
    }

    public LayoutDirection s() {
        return direction;
    }

    public void G(LayoutDirection direction) {
        this.direction = direction;
    }

    public CanvasWriter h() {
        return canvas;
    }

    public void E(CanvasWriter canvas) {
        this.canvas = canvas;
    }

    public long x() {
        return size;
    }

    public void H(long size) {
        this.size = size;
    }

    public void setColor(long color) {
        paint.setColor(ColorValue.toArgb(color));
    }

    public void setAlpha(float alpha) {
        // Clamps alpha to 0..1 and scales it to 0..255, so 0.5 gives 128 and 2 gives 255.
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }

    public void setStyle(PaintStyle style) {
        (style == null ? FillStyle.INSTANCE : style).applyTo(paint);
    }
}
