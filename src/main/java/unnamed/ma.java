package unnamed;

/** A playback event: the item due at a time. */
public final class ma {
    public final long time;
    public final Object item;

    public ma(long time, Object item) {
        this.time = time;
        this.item = item;
    }
}
