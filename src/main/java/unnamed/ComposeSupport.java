package unnamed;

/** mutableStateOf and rememberUpdatedState; requireNonNull. */
public final class ComposeSupport {
    /** Throws NullPointerException with message when value is null. */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue rememberUpdated(Object value, ff composer) {
        return ComposeUtils.rememberUpdated(value, composer);
    }
}
