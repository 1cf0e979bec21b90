/*
 * Adapts effect calls to Effects by casting the ComposerBase to Composer and reordering arguments;
 * each passes one key, or none for sideEffect.
 */
package unnamed;

/** Effects under readable names (see Effects). */
public final class EffectHelpers {
    public static void disposableEffect(Object key, Object effect, ComposerBase composer) {
        Effects.disposable((Composer) composer, effect, key);
    }

    public static void launchedEffect(Object block, ComposerBase composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static void sideEffect(Object effect, ComposerBase composer) {
        Effects.side((Composer) composer, effect);
    }
}
