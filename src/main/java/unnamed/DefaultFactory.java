package unnamed;

/** The fallback default: a new empty state on every call. */
public final class DefaultFactory {
    private DefaultFactory() {
    }

    public static Object create() {
        return StateFactory.mutableState(null);
    }
}
