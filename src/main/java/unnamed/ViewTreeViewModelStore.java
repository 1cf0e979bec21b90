package unnamed;

import android.view.View;
import android.view.ViewParent;

import dev.qcom.bandmenu.staging.R;

public final class ViewTreeViewModelStore {
    private ViewTreeViewModelStore() {
    }

    /** The nearest ViewModelStoreHolder tagged on the view or one of its parents, or null. */
    public static ViewModelStoreHolder findOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            if (tag instanceof ViewModelStoreHolder) {
                return (ViewModelStoreHolder) tag;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
