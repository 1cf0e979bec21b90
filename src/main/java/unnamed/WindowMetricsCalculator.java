/*
 * Computes window bounds in pixels for a context. It uses the current window metrics on API 30 and
 * later and the default display size before that. It then passes the result through an optional
 * decorator function.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;

/** Computes the current window metrics of an activity-like context (f: the calculator of this API level). */
public final class WindowMetricsCalculator {
    /**
     * One shared instance; the class holds no state.
     */
    public static final WindowMetricsCalculator f = new WindowMetricsCalculator();

    private WindowMetricsCalculator() {
    }

    @SuppressWarnings("deprecation")
    public WindowBounds c(ContextWrapper context, Object decorator) {
        Rect bounds;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Activities use their own window manager, so the bounds match that window.
            WindowManager wm = context instanceof Activity ? ((Activity) context).getWindowManager() : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            bounds = new Rect(wm.getCurrentWindowMetrics().getBounds());
        } else {
            // Before API 30 only the display size is used, so the rect starts at 0,0 and covers
            // the whole display.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            bounds = new Rect(0, 0, size.x, size.y);
        }
        WindowBounds metrics = new WindowBounds(bounds);
        // A decorator that is not a Function1 is ignored, and the metrics are returned unchanged.
        return decorator instanceof Function1 ? (WindowBounds) ((Function1) decorator).invoke(metrics) : metrics;
    }
}
