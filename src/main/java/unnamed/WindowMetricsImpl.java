package unnamed;

import android.view.View;

/** The window information object the host view provides (under both of its names). */
public final class WindowMetricsImpl extends WindowInfoImpl implements WindowMetricsSource {
    public WindowMetricsImpl(View view) {
        super(view);
    }
}
