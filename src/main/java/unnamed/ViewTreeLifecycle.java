package unnamed;

import android.view.View;
import android.view.ViewParent;

import dev.qcom.bandmenu.staging.R;

public final class ViewTreeLifecycle {
    private ViewTreeLifecycle() {
    }

    /** The nearest ScopeOwner tagged on the view or one of its parents, or null. */
    public static ScopeOwner findOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof ScopeOwner) {
                return (ScopeOwner) tag;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
