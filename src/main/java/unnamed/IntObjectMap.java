package unnamed;

import java.util.LinkedHashMap;

/** A map from int keys to values ({@link #i} puts). */
public class IntObjectMap extends LinkedHashMap<Integer, Object> {
    public IntObjectMap(int capacity) {
        super(capacity);
    }

    public void i(int key, Object value) {
        put(key, value);
    }
}
