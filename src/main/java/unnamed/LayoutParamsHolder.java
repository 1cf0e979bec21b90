package unnamed;

import android.view.ViewGroup;

public final class LayoutParamsHolder {
    /** The layout params a host view is added to the content frame with. */
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutParamsHolder() {
    }
}
