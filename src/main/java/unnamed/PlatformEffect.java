/*
 * Wraps a platform RenderEffect so it can be passed around as an EffectHandle and returned
 * unchanged.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class PlatformEffect implements EffectHandle {
    private final RenderEffect effect;

    public PlatformEffect(RenderEffect effect) {
        this.effect = effect;
    }

    @Override
    public RenderEffect toRenderEffect() {
        return effect;
    }
}
