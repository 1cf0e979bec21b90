package unnamed;

/** Haptic feedback by its platform constant (21 toggle on, 22 toggle off, ...): another view of {@link HapticFeedback}. */
public interface ModeSetter extends HapticFeedback {
    default void setMode(int type) {
        performHapticFeedback(type);
    }

    default void applyMode(int type) {
        performHapticFeedback(type);
    }
}
