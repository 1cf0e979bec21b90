/*
 * Static helper returning a view's direct parent, which can be null or an object that is not a
 * View.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewParents {
    private ViewParents() {
    }

    /** The view's parent. */
    public static ViewParent W(View view) {
        return view.getParent();
    }
}
