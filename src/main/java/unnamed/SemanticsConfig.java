package unnamed;

import java.util.LinkedHashMap;

/** The semantics properties of one node, in the order they were set. */
public final class SemanticsConfig extends LinkedHashMap<SemanticsPropertyKey, Object> implements PropertyReceiver {
    @Override
    public void set(SemanticsPropertyKey key, Object value) {
        put(key, value);
    }
}
