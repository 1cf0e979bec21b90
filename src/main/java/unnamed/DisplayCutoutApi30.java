/*
 * Converts a display cutout's four safe-inset distances into an android.graphics.Insets, keeping
 * the left, top, right, bottom order.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutApi30 {
    private DisplayCutoutApi30() {
    }

    /** The cutout's safe insets (API 30). */
    public static android.graphics.Insets getInsets(DisplayCutout cutout) {
        return android.graphics.Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
    }
}
