/*
 * Creates state holders: mutableState wraps the value in a new MutableValue, and rememberUpdated
 * hands off to ComposeUtils.
 */
package unnamed;

/** mutableStateOf and rememberUpdatedState. */
public final class StateFactory {
    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue rememberUpdated(Object value, ComposerBase composer) {
        return ComposeUtils.rememberUpdated(value, composer);
    }
}
