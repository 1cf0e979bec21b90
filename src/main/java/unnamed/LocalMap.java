package unnamed;

import java.util.HashMap;

/** The locals seen at a position: an immutable map from local to provided value. */
public final class LocalMap implements LocalsLookup, Flow2 {
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

    private final HashMap<CompositionLocalKey, Object> values;

    private LocalMap(HashMap<CompositionLocalKey, Object> values) {
        this.values = values;
    }

    /** The provided value of local, or its default. */
    @Override
    public Object get(CompositionLocalKey local) {
        if (values.containsKey(local)) return values.get(local);
        return local.defaultValue();
    }

    public boolean contains(CompositionLocalKey local) {
        return values.containsKey(local);
    }

    /** This map with bindings over it; this map itself when nothing changes. */
    public LocalMap plus(LocalBinding[] bindings) {
        HashMap<CompositionLocalKey, Object> m = null;
        for (LocalBinding b : bindings) {
            if (values.containsKey(b.local) && values.get(b.local) == b.value) continue;
            if (m == null) m = new HashMap<>(values);
            m.put(b.local, b.value);
        }
        return m == null ? this : new LocalMap(m);
    }
}
