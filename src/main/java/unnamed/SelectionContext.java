package unnamed;

import android.content.res.Resources;

/** What a text-boundary search works on: the selectable's state and resources. */
public final class SelectionContext {
    public final Object state;
    public final Resources resources;

    public SelectionContext(Object state, Resources resources) {
        this.state = state;
        this.resources = resources;
    }
}
