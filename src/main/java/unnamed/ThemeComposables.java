package unnamed;

/** The theme composable (b) and the remembered text measurer (D). */
public final class ThemeComposables {
    private ThemeComposables() {
    }

    /** Provides colours and typography around content (MaterialTheme). */
    public static void b(ColorScheme colors, TypographySet typography, Object content, Composer composer, int changed) {
        // A null typography reads the typography local (its default is the app's typography).
        CellInfoUtils.updateColorScheme(ColorPalette.of(colors), typography, (ComposableContent) content, composer, changed);
    }

    public static TextMeasure D(Composer composer) {
        Density density = (Density) composer.consume(CompositionLocals.density);
        LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocals.layoutDirection);
        boolean changed = composer.changed(density) | composer.changed(direction);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerSentinels.EMPTY) {
            remembered = new TextMeasure(FontResolver.DEFAULT, density, direction);
            composer.updateRememberedValue(remembered);
        }
        return (TextMeasure) remembered;
    }
}
