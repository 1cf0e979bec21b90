package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Computes the bounds of an activity's window, in px. */
public interface WindowBoundsCalculator {
    Rect getSafeBounds(Activity activity);
}
