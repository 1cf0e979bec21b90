package unnamed;

/** Haptic feedback by its short name: a(type) performs it. */
public interface ei1 extends fh0 {
    default void a(int type) {
        performHapticFeedback(type);
    }
}
