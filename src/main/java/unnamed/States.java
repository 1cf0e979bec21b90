/*
 * Factories for mutable state: a fresh MutableValue, or one the composer keeps updated across
 * recompositions.
 */
package unnamed;

/** mutableStateOf and rememberUpdatedState. */
public final class States {
    public static MutableValue mutable(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue rememberUpdated(Object value, ComposerBase composer) {
        return ComposeUtils.rememberUpdated(value, composer);
    }
}
