package unnamed;

/** Haptic feedback under its short name (the LocalHapticFeedback value). */
public interface fh0 extends HapticFeedback {
}
