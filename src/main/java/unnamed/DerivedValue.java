package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * derivedStateOf: the value of calculation (a Function0), computed on read and kept until one of
 * the states it read changes; readers of this value are then told in turn.
 */
public final class DerivedValue extends StateObject implements ValueState, ObservableValue, StateObject.Reader {
    private final Object calculation;
    private Object value;
    private volatile boolean valid;

    public DerivedValue(Object calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        recordRead();
        if (!valid) {
            synchronized (this) {
                if (!valid) {
                    valid = true;
                    pushReader(this);
                    try {
                        value = ((Function0) calculation).invoke();
                    } catch (RuntimeException e) {
                        valid = false;
                        throw e;
                    } finally {
                        popReader();
                    }
                }
            }
        }
        return value;
    }

    @Override
    public void stateChanged() {
        valid = false;
        notifyChanged();
    }
}
