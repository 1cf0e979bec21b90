package unnamed;

import android.graphics.BitmapShader;

/** API 33+ shader settings: the noise table is sampled per pixel, not filtered. */
public final class ShaderCompat {
    private ShaderCompat() {
    }

    public static void applyTo(BitmapShader shader) {
        shader.setFilterMode(BitmapShader.FILTER_MODE_NEAREST);
    }
}
