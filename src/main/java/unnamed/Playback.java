/*
 * Interface for time-based playback; its default isAtOrAfterEnd is true once a time reaches
 * getEndTime, equality included.
 */
package unnamed;

public interface Playback {
    AnimationConverter getStateFlow();

    PlaybackEvent getEvent(long currentTime);

    boolean isLoaded();

    Object getCurrent();

    Object getItemAt(long index);

    long getEndTime();

    default boolean isAtOrAfterEnd(long time) {
        return time >= getEndTime();
    }
}
