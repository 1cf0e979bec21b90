/*
 * Reads the current ColorScheme: the series are its g() colour and then three fixed colours, the
 * grid is e() at 12% alpha, and labels use f().
 */
package unnamed;

public final class ChartColorDefaults {
    private ChartColorDefaults() {
    }

    /** The chart colours of the current theme. */
    public static ChartColors remember(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(CompositionLocals.colors);
        long[] series = {scheme.g(), 0xFF2E7D32L << 32, 0xFFEF6C00L << 32, 0xFF6A1B9AL << 32};
        return new ChartColors(series, ColorValue.withAlpha(scheme.e(), 0.12f), scheme.f());
    }
}
