/*
 * Supplies gesture thresholds from the platform ViewConfiguration for one context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/** Gesture timings and distances of the platform (ViewConfiguration), in ms and px. */
public final class ViewSettings implements TouchConfiguration {
    final ViewConfiguration configuration;

    public ViewSettings(Context context) {
        // The per-context instance is needed for the density-scaled touch slop; the two timeouts
        // are static platform values.
        this.configuration = ViewConfiguration.get(context);
    }

    public long longPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    public long doubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    public long doubleTapMinTime() {
        // Fixed minimum gap in ms between the taps of a double tap; it is not read from the
        // platform.
        return 40L;
    }

    public float touchSlop() {
        return configuration.getScaledTouchSlop();
    }
}
