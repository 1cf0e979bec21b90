package unnamed;

import java.util.LinkedHashSet;

/** A set of layers. */
public final class LayerSet {
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();

    /** Adds; true when it was not there. */
    public boolean a(Object layer) {
        return items.add(layer);
    }

    /** Removes; true when it was there. */
    public boolean l(Object layer) {
        return items.remove(layer);
    }

    public int size() {
        return items.size();
    }
}
