package unnamed;

/** The value kept by a StateRecord2. */
public final class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
