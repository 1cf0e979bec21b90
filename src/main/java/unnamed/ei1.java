package unnamed;

/** Haptic feedback by its short name: a(type) performs it. */
public interface ei1 extends HapticFeedback {
    default void a(int type) {
        performHapticFeedback(type);
    }
}
