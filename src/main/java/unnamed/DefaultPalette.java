package unnamed;

/** The baseline colour scheme, built once when first needed (ColorDefaults' class initialiser asks for it). */
public final class DefaultPalette {
    private static ColorPalette palette;

    private DefaultPalette() {
    }

    public static synchronized ColorPalette initialize() {
        if (palette == null) {
            palette = ColorPalette.defaults();
        }
        return palette;
    }
}
