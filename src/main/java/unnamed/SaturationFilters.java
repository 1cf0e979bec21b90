/*
 * Builds one shared color-matrix filter during static initialization and applies it to a layer's
 * render effect. On API level S (31) and above, applySaturation wraps the layer's existing effect,
 * if there is one, in a color-filter effect, so the filter acts on that effect's output. Below S
 * the layer is left unchanged. Each call wraps again, so repeated calls stack the filter.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.os.Build;

public abstract class SaturationFilters {

    public static final MatrixFilter SATURATION_FILTER;

    static {
        // ColorMatrixColorFilter takes a 4x5 matrix given as 20 floats in row-major order.
        float[] matrix = new float[]{
                1.3935f, -0.3575f, -0.0360f, 0.0f,
                0.0f, -0.1065f, 1.1425f, -0.0360f,
                0.0f, 0.0f, -0.1065f, -0.3575f,
                1.4640f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f
        };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        MatrixFilter matrixFilter = new MatrixFilter(filter);
        // The raw array is kept on the MatrixFilter alongside the built platform filter.
        matrixFilter.matrix = matrix;
        SATURATION_FILTER = matrixFilter;
    }

    public static final void applySaturation(LayerProperties layer) {
        MatrixFilter saturationFilter = SATURATION_FILTER;
        EffectHandle existing = layer.renderEffect;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ColorFilter colorFilter = saturationFilter.colorFilter;
            // createColorFilterEffect(filter, input) applies the filter to the input effect's
            // result; the one-argument form filters the layer content directly.
            layer.renderEffect = existing != null ? new PlatformEffect(RenderEffect.createColorFilterEffect(colorFilter, existing.toRenderEffect())) : new PlatformEffect(RenderEffect.createColorFilterEffect(colorFilter));
        }
    }
}
