/*
 * Remembers a state holder and then a setter bound to it, in two consecutive remembered slots. It
 * builds the scroll config from that setter and provides it under the config key while rendering
 * the content. The two rememberedValue reads must keep their order between compositions, or each
 * slot would hold the other's object.
 */
package unnamed;

/** Provides the scroll config where only the colours are given, then renders the provided content. */
public final class ScrollProviders {
    public static final ProviderToken TOKEN = new ProviderToken(ProviderKeys.configKey, ProviderKeys.colorsKey);

    public static void renderWithConfig(UiModifier modifier, ComposableContent content, ComposerBase composer, int changed) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new PolicyState(null, Alignments.stateEquality);
            c.updateRememberedValue(remembered);
        }
        MutableValue holder = (MutableValue) remembered;
        Object setter = c.rememberedValue();
        if (setter == ComposerSentinels.EMPTY) {
            // The setter is remembered, so every recomposition hands the same setter object to
            // rememberScrollConfig.
            setter = new StateSetter(5, holder);
            c.updateRememberedValue(setter);
        }
        ScrollConfig config = ProviderUtil.rememberScrollConfig((Action) setter, composer, 0);
        ProviderUtil.provide(ProviderKeys.configKey.provides(config),
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (comp, flags) -> {
                    CellInfoParsingKt.renderProvidedContent(modifier, content, (UiComposer) comp, changed & 0x7e);
                    return UnitValue.INSTANCE;
                }, composer, 0);
    }
}
