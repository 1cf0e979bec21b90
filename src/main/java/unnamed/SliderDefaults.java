/*
 * Default padding and colors for a slider.
 */
package unnamed;

public final class SliderDefaults {
    public static final FixedPadding contentPadding = new FixedPadding(16f, 8f, 16f, 8f);

    private SliderDefaults() {
    }

    /** defaultColors(track, thumb, composer, mask): set bits 0, 1 take the theme's. */
    public static SliderColors defaultColors(long trackColor, long thumbColor, Composer composer, int mask) {
        // The default track uses the same theme color as the default thumb, scheme.g(), but at 24%
        // alpha; any color whose mask bit is clear is used as given.
        ColorScheme scheme = (ColorScheme) composer.consume(CompositionLocals.colors);
        return new SliderColors((mask & 1) != 0 ? ColorValue.withAlpha(scheme.g(), 0.24f) : trackColor,
                (mask & 2) != 0 ? scheme.g() : thumbColor);
    }
}
