package unnamed;

/** Effects under readable names (see Effects). */
public final class EffectHelpers {
    public static void disposableEffect(Object key, Object effect, ff composer) {
        Effects.disposable((Composer) composer, effect, key);
    }

    public static void launchedEffect(Object block, ff composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static void sideEffect(Object effect, ff composer) {
        Effects.side((Composer) composer, effect);
    }
}
