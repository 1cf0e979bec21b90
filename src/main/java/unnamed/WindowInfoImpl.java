/*
 * Answers window queries from the host view live on each call, with nothing cached.
 */
package unnamed;

import android.view.View;

/** Window information read from the host view. */
public class WindowInfoImpl implements WindowInfo {
    final View view;

    WindowInfoImpl(View view) {
        this.view = view;
    }

    @Override
    public boolean isWindowFocused() {
        return view.hasWindowFocus();
    }

    @Override
    public long containerSize() {
        // Width and height read as 0 until the view has been laid out.
        return Units.packInts(view.getWidth(), view.getHeight());
    }
}
