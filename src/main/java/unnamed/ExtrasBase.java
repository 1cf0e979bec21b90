package unnamed;

import java.util.LinkedHashMap;

/** Extra values keyed by their key objects, handed to factories at creation. */
public abstract class ExtrasBase {
    public final LinkedHashMap map = new LinkedHashMap();

    public Object get(Object key) {
        return map.get(key);
    }
}
