package unnamed;

/** Names the pair of locals (scroll config, colours) that a provider block gives together. */
public final class ProviderToken {
    public final CompositionLocalKey config;
    public final CompositionLocalKey colors;

    public ProviderToken(CompositionLocalKey config, CompositionLocalKey colors) {
        this.config = config;
        this.colors = colors;
    }
}
