/*
 * A static factory that wraps any value, null included, in a new MutableValue.
 */
package unnamed;

/** mutableStateOf. */
public final class MutableStates {
    public static MutableValue mutableOf(Object value) {
        return new MutableValue(value);
    }
}
