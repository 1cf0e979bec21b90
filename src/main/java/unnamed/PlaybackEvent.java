package unnamed;

/** A playback event: the item due at a time. */
public final class PlaybackEvent {
    public final long time;
    public final Object item;

    public PlaybackEvent(long time, Object item) {
        this.time = time;
        this.item = item;
    }
}
