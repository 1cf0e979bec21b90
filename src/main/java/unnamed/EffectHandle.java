package unnamed;

/** A render effect of a layer. */
public interface EffectHandle {
    android.graphics.RenderEffect toRenderEffect();
}
