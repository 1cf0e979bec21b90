package unnamed;

/** Layer rendering settings: cache size in frames and three switches (hardware, debug, clipping). */
public final class RenderConfig {
    public final int cacheSize;
    public final boolean hardware;
    public final boolean debug;
    public final boolean clip;

    public RenderConfig(int cacheSize, boolean hardware, boolean debug, boolean clip) {
        this.cacheSize = cacheSize;
        this.hardware = hardware;
        this.debug = debug;
        this.clip = clip;
    }
}
