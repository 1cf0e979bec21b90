package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The pinned items of a lazy layout. */
public final class PinnedList {
    public final List items = new ArrayList();

    public Object get(int index) {
        return items.get(index);
    }
}
