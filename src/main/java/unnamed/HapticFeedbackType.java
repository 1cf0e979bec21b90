/*
 * Exposes platform haptic constants for performHapticFeedback; the private constructor blocks
 * instances.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

/** Haptic feedback types (platform constants). */
public final class HapticFeedbackType {
    /**
     * The values are plain ints, not a distinct type, so any int is accepted where these are
     * expected.
     */
    public static final int LongPress = HapticFeedbackConstants.LONG_PRESS;
    public static final int TextHandleMove = HapticFeedbackConstants.TEXT_HANDLE_MOVE;
    public static final int Confirm = HapticFeedbackConstants.CONFIRM;
    public static final int ContextClick = HapticFeedbackConstants.CONTEXT_CLICK;

    private HapticFeedbackType() {
    }
}
