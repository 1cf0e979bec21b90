/*
 * Builds insertion-ordered LinkedHashMaps from KeyValuePair arrays or iterables and reads required
 * entries, with mapCapacity sizing a map so its pairs fit without a resize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** Kotlin's map functions over pairs (KeyValuePair). */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MapHelpers {
    // Below 3 it adds one; from 3 it divides by the 0.75 load factor and adds one, so 6 gives 9;
    // from 2^30 it caps at Integer.MAX_VALUE.
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static final void putAll(Map map, KeyValuePair[] pairs) {
        for (KeyValuePair p : pairs) {
            // With a repeated key the last pair's value wins, while the key keeps its first
            // position.
            map.put(p.first, p.second);
        }
    }

    public static final Map mapOf(KeyValuePair[] pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        putAll(map, pairs);
        return map;
    }

    public static final Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object o : pairs) {
            KeyValuePair p = (KeyValuePair) o;
            map.put(p.first, p.second);
        }
        return map;
    }

    public static final Object getValue(Object key, Map map) {
        Object value = map.get(key);
        // A null from get is an error only when the key is absent, so a key mapped to null returns
        // null.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
