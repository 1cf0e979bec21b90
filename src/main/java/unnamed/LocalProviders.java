/*
 * Groups static CompositionLocal providers built once at class load, a helper that throws for an
 * absent local, and a helper that provides several values at once.
 */
package unnamed;

public abstract class LocalProviders {
    public static final void failMissingLocal(String name) {
        // Always throws; the message names the missing local.
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }


    public static final ColorToken defaultLocalProvider = new ColorToken(ColorTokens.DEFAULT_LOCAL, 0);

    public static final ColorToken localOwnerProvider = new ColorToken(
            ColorTokens.LOCAL_OWNER, 1);


    public static final StaticLocal staticLocalProvider = new StaticLocal(LocalFactories.STATIC_LOCAL);


    public static final ColorToken localAnimationProvider = new ColorToken(
            ColorTokens.LOCAL_ANIMATION, 1);


    public static final ColorToken localDensityProvider = new ColorToken(
            ColorTokens.LOCAL_DENSITY, 1);
    public static final ColorToken localFocusProvider = new ColorToken(
            ColorTokens.LOCAL_FOCUS, 1);

    /** CompositionLocalProvider of several values. */
    public static final void c(LocalBinding[] values, Object content, ComposerBase composer, int changed) {
        // The composer is cast to Composer, so a ComposerBase that is not a Composer throws
        // ClassCastException.
        Providers.provide((Composer) composer, values, content, changed);
    }


}
