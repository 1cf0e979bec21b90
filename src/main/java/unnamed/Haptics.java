package unnamed;

/** Another name for {@link HapticFeedback}. */
public interface Haptics extends HapticFeedback {
}
