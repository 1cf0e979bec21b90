/*
 * Holds one value. Each get records a read, and each set that changes the value notifies through
 * the StateObject hooks. The field is volatile, so a write is seen by reads on other threads.
 */
package unnamed;

import java.util.Objects;

/** mutableStateOf: an observable value compared by equals; writes recompose its readers. */
public class MutableValue extends StateObject implements MutableState<Object>, MutableBoolState,
        MutableValueState, StateBox, StateCell, ValueState, ObservableValue, MutableStateHolder {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        recordRead();
        return value;
    }

    @Override
    public void setValue(Object value) {
        // Equality is checked with the null-safe Objects.equals, so an equal value skips both the
        // store and the notification. For example, setting 3 twice in a row notifies only once.
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        notifyChanged();
    }

    @Override
    public String toString() {
        // Reads the field directly rather than through getValue, so printing the state records no
        // read.
        return "MutableState(value=" + value + ")";
    }
}
