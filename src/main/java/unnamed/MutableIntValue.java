/*
 * Every accessor pair, including getValue/setValue, get/set and currentInt/assignInt, routes
 * through getIntValue and setIntValue. So each read is recorded, and only a changing write calls
 * notifyChanged.
 */
package unnamed;

/** mutableIntStateOf: an observable int; a write of another value recomposes its readers. */
public class MutableIntValue extends StateObject implements MutableIntState, AnimatedValue {
    private volatile int value;

    public MutableIntValue(int value) {
        this.value = value;
    }

    @Override
    public int getIntValue() {
        recordRead();
        return value;
    }

    @Override
    public void setIntValue(int value) {
        // Writing the current value returns early, so no reader is notified.
        if (this.value == value) return;
        this.value = value;
        notifyChanged();
    }

    public int getValue() {
        return getIntValue();
    }

    public void setValue(int value) {
        setIntValue(value);
    }

    public int get() {
        return getIntValue();
    }

    @Override
    public void set(int value) {
        setIntValue(value);
    }

    public int currentInt() {
        return getIntValue();
    }

    public void assignInt(int value) {
        setIntValue(value);
    }

    @Override
    public String toString() {
        // toString reads the field directly, so printing registers no read.
        return "MutableIntState(value=" + value + ")";
    }
}
