package unnamed;

/** Another name for {@link HapticFeedback}. */
public interface FeedbackHandler extends HapticFeedback {
}
