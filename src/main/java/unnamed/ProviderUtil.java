package unnamed;

/** CompositionLocalProvider for one value or several. */
public final class ProviderUtil {
    public static void provide(LocalBinding value, Object content, ff composer, int changed) {
        Providers.provide((Composer) composer, new LocalBinding[]{value}, content, changed);
    }

    public static void provideAll(LocalBinding[] values, Object content, ff composer, int changed) {
        Providers.provide((Composer) composer, values, content, changed);
    }
}
