package unnamed;

/** The shared empty map. */
public class EmptyEntries {
    public static final java.util.Map<Object, Object> INSTANCE = java.util.Collections.emptyMap();
}
