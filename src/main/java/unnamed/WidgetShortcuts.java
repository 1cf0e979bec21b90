package unnamed;

/** CompositionLocalProvider (b), TextButton (g), rememberScrollState (y), verticalScroll (E), DpSize (d). */
public final class WidgetShortcuts {
    public static void g(String text, Object onClick, UiModifier modifier, boolean enabled, float a, float b, float c,
            ButtonColors colors, Object d, Object e, Object f, ComposerBase composer, int changed, int mask) {
        UiKit.textButton(text, onClick, modifier, enabled, a, b, c, colors, d, e, f, composer, changed, mask);
    }

    public static ScrollState y(ComposerBase composer) {
        return Scrolls.rememberScrollState(0, composer);
    }

    public static UiModifier E(UiModifier modifier, ScrollState state) {
        return Scrolls.verticalScroll(modifier, state);
    }

    /** A width and height in dp, packed as float bits (width high, height low). */
    public static long d(int width, int height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** Runs content with local bound to its value. */
    public static void b(LocalBinding value, Object content, ComposerBase composer, int changed) {
        Providers.provide((Composer) composer, new LocalBinding[]{value}, content, changed);
    }
}
