/*
 * Helpers for providing composition locals: wrappers over Providers.provide for one binding or an
 * array, a ScrollConfig that is remembered across compositions, and rendering of content with a
 * remembered colours value bound to colorsKey.
 */
package unnamed;

/** CompositionLocalProvider for one value or several. */
public final class ProviderUtil {
    public static void provide(LocalBinding value, Object content, ComposerBase composer, int changed) {
        Providers.provide((Composer) composer, new LocalBinding[]{value}, content, changed);
    }

    public static void provideAll(LocalBinding[] values, Object content, ComposerBase composer, int changed) {
        Providers.provide((Composer) composer, values, content, changed);
    }

    /** remember(setter) { ScrollConfig(setter) }. */
    public static ScrollConfig rememberScrollConfig(Action setter, ComposerBase composer, int changed) {
        Composer c = (Composer) composer;
        // A new ScrollConfig is built when the setter differs from the previous composition or the
        // slot is still empty on the first one; otherwise the remembered instance comes back.
        boolean setterChanged = c.changed(setter);
        Object remembered = c.rememberedValue();
        if (setterChanged || remembered == ComposerSentinels.EMPTY) {
            remembered = new ScrollConfig(setter);
            c.updateRememberedValue(remembered);
        }
        return (ScrollConfig) remembered;
    }

    /** Provides the theme colours where only the scroll config is given, then renders the provided content. */
    public static void renderWithColors(UiModifier modifier, ComposableContent content, ComposerBase composer, int changed) {
        ThemeColors colors = ThemeColorsFactory.remember(ColorUtil.neutral, (Composer) composer, 6);
        provide(ProviderKeys.colorsKey.provides(colors),
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (comp, flags) -> {
                    // The lambda uses the outer changed, not its own flags; masking with 0x7e
                    // keeps bits 1 to 6, so e.g. 0xFF becomes 0x7E.
                    CellInfoParsingKt.renderProvidedContent(modifier, content, (UiComposer) comp, changed & 0x7e);
                    return UnitValue.INSTANCE;
                }, composer, 0);
    }
}
