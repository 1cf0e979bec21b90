/*
 * Forwards haptic feedback requests to the wrapped View, which plays the platform effect for the
 * given feedback constant.
 */
package unnamed;

import android.view.View;

/** Haptic feedback through a view. */
public final class ViewHaptics implements HapticFeedback, Haptics, FeedbackHandler, ModeHolder, ModeSetter {
    final View view;

    public ViewHaptics(View view) {
        this.view = view;
    }

    @Override
    public void performHapticFeedback(int type) {
        view.performHapticFeedback(type);
    }
}
