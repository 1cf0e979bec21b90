package unnamed;

/** Names the pair of locals (scroll config, colours) that a provider block gives together. */
public final class ProviderToken {
    public final u60 config;
    public final u60 colors;

    public ProviderToken(u60 config, u60 colors) {
        this.config = config;
        this.colors = colors;
    }
}
