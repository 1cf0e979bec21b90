package unnamed;

/** Colours derived from a seed: the seed, a light container of it, and text on it. */
public final class ThemeColors {
    public final long seed;
    public final long container;
    public final long onContainer;

    public ThemeColors(long seed) {
        this.seed = seed;
        this.container = ColorValue.withAlpha(seed, 0.16f);
        float r = ColorValues.red(seed);
        float g = ColorValues.green(seed);
        float b = ColorValues.blue(seed);
        this.onContainer = 0.299f * r + 0.587f * g + 0.114f * b > 0.5f ? 0xFF000000L << 32 : 0xFFFFFFFFL << 32;
    }
}
