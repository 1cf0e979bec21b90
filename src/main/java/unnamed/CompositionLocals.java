package unnamed;

/**
 * The CompositionLocals, one instance each; every other holder (Locals, UiLocals, AndroidLocals,
 * Theme, ColorLocals, TypographyLocals, ...) points at these. The host
 * provides the platform ones at the root of a composition, the theme the colours and typography.
 */
public final class CompositionLocals {
    public static final ColorToken density = LocalProviders.localDensityProvider;
    public static final ColorToken localDensity = density;
    public static final StaticLocal layoutDirection = new StaticLocal(LocalDefault.required("LocalLayoutDirection"));
    public static final StaticLocal view = new StaticLocal(LocalDefault.required("LocalView"));
    public static final StaticLocal fontResolver = new StaticLocal(LocalDefault.of(FontResolver.DEFAULT));
    public static final StaticLocal viewConfiguration = new StaticLocal(LocalDefault.required("LocalViewConfiguration"));
    public static final StaticLocal windowInfo = new StaticLocal(LocalDefault.required("LocalWindowInfo"));
    public static final StaticLocal haptics = new StaticLocal(LocalDefault.required("LocalHapticFeedback"));
    public static final StaticLocal localKeyboardController = new StaticLocal(LocalDefault.of(null));
    public static final StaticLocal platformService = new StaticLocal(LocalDefault.of(null));
    public static final ColorToken owner = LocalProviders.localOwnerProvider;
    public static final ColorToken colors = new ColorToken(LocalDefault.of(ColorPalette.defaults()), 0);
    public static final ColorToken typography = new ColorToken(LocalDefault.of(TypographySet.defaults()), 0);
    public static final ColorToken indication = new ColorToken(LocalDefault.of(null), 0);
    public static final ColorToken ripple = new ColorToken(LocalDefault.of(null), 0);

    /** CompositionLocalProvider(local provides value) { content }. */
    public static void provide(Object local, Object value, Object content, Object composer, int changed) {
        Providers.provide((Composer) composer, new LocalBinding[]{new LocalBinding((CompositionLocalKey) local, value)}, content, changed);
    }
}
