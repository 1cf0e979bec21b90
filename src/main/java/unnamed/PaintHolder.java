package unnamed;

import android.graphics.Paint;

/** The paint a layer keeps for alpha, blend mode and colour filter (b is the platform paint). */
public final class PaintHolder {
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Alpha, 0..1. */
    public void c(float alpha) {
        b.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }

    /** Blend mode as a BlendMode ordinal (3 is SRC_OVER). */
    public void d(int blendMode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            android.graphics.BlendMode[] modes = android.graphics.BlendMode.values();
            b.setBlendMode(modes[Math.max(0, Math.min(modes.length - 1, blendMode))]);
        }
    }

    public void f(LayerColorFilter filter) {
        b.setColorFilter(filter == null ? null : filter.filter);
    }
}
