package unnamed;

/** The scroll-config and colours locals of a provider block; null where none is provided. */
public final class ProviderKeys {
    public static final ColorToken configKey = new ColorToken(LocalDefault.of(null), 0);
    public static final ColorToken colorsKey = new ColorToken(LocalDefault.of(null), 0);
}
