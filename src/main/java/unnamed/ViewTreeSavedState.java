package unnamed;

import android.view.View;
import android.view.ViewParent;

import dev.qcom.bandmenu.staging.R;

public final class ViewTreeSavedState {
    private ViewTreeSavedState() {
    }

    /** The nearest SavedStateHolder tagged on the view or one of its parents, or null. */
    public static SavedStateHolder findOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            if (tag instanceof SavedStateHolder) {
                return (SavedStateHolder) tag;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
