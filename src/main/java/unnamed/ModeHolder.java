package unnamed;

/** Another name for {@link HapticFeedback} (the haptics local as state holders keep it). */
public interface ModeHolder extends HapticFeedback {
}
