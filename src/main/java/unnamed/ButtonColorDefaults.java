package unnamed;

/** Button colours: a filled (container, content), b text button (content only). */
public final class ButtonColorDefaults {
    public static final ButtonDefaults a = ButtonDefaults.INSTANCE;

    private ButtonColorDefaults() {
    }

    /** buttonColors(containerColor, contentColor, composer, changed, mask): set bits 0, 1 take the theme's. */
    public static ButtonColors a(long containerColor, long contentColor, ComposerBase composer, int changed, int mask) {
        ColorScheme scheme = (ColorScheme) composer.j(CompositionLocals.colors);
        long container = (mask & 1) == 0 ? containerColor : scheme.g();
        long content = (mask & 2) == 0 ? contentColor : scheme.c();
        return new ButtonColors(container, content, ColorValue.withAlpha(scheme.e(), 0.12f), ColorValue.withAlpha(scheme.e(), 0.38f));
    }

    /** textButtonColors(containerColor, contentColor, composer, mask): transparent, primary text. */
    public static ButtonColors b(long containerColor, long contentColor, ComposerBase composer, int mask) {
        ColorScheme scheme = (ColorScheme) composer.j(CompositionLocals.colors);
        long container = (mask & 1) == 0 ? containerColor : 0L;
        long content = (mask & 2) == 0 ? contentColor : scheme.g();
        return new ButtonColors(container, content, 0L, ColorValue.withAlpha(scheme.e(), 0.38f));
    }
}
