package unnamed;

import java.util.HashMap;

/** A ViewModel: objects tagged on it by key live as long as it does. */
public class ViewModelHolder {
    private final HashMap<String, Object> tags = new HashMap<>();

    /** The object tagged under {@code key}, or null. */
    public Object c(String key) {
        synchronized (tags) {
            return tags.get(key);
        }
    }

    public Object setTag(String key, Object value) {
        synchronized (tags) {
            Object old = tags.get(key);
            if (old != null) {
                return old;
            }
            tags.put(key, value);
            return value;
        }
    }
}
