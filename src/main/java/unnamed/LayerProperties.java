package unnamed;

import android.graphics.Matrix;
import android.graphics.RenderNode;

/**
 * A graphics layer's properties: c its RenderNode, f a reused matrix, h alpha, i blend mode, j
 * colour filter, o shadow elevation, x compositing strategy (1 = offscreen), renderEffect.
 */
public final class LayerProperties {
    public final RenderNode c;
    public Matrix f;
    public float h = 1f;
    public int i = 3;
    public LayerColorFilter j;
    public float o;
    public int x;
    public EffectHandle renderEffect;

    public LayerProperties(RenderNode node) {
        this.c = node;
    }
}
