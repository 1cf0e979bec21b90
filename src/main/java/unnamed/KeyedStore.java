/*
 * Wraps a HashMap; get returns null both for a missing key and for a stored null, which
 * containsKey tells apart.
 */
package unnamed;

import java.util.HashMap;

/** A map by key. */
public final class KeyedStore {
    private final HashMap<Object, Object> map = new HashMap<>();

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
