/*
 * Reads call recordRead before returning the volatile float. Writes notify only on change, and
 * get/set alias the FloatState accessors.
 */
package unnamed;

/** mutableFloatStateOf: an observable float; a write of another value recomposes its readers. */
public class MutableFloatValue extends StateObject implements FloatState, MutableFloat {
    private volatile float value;

    public MutableFloatValue(float value) {
        this.value = value;
    }

    @Override
    public float getFloatValue() {
        recordRead();
        return value;
    }

    @Override
    public void setFloatValue(float value) {
        // Float.compare counts NaN as equal to NaN but 0f as unequal to -0f, so writing NaN over
        // NaN notifies nothing while -0f over 0f does.
        if (Float.compare(this.value, value) == 0) return;
        this.value = value;
        notifyChanged();
    }

    @Override
    public float get() {
        return getFloatValue();
    }

    @Override
    public void set(float value) {
        setFloatValue(value);
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + value + ")";
    }
}
