package unnamed;

/** Haptic feedback of the host view. */
public interface HapticFeedback {
    void performHapticFeedback(int type);
}
