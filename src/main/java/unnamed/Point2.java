package unnamed;

/** An animated point: its value is a packed offset (x high, y low) in a state. */
public final class Point2 implements ValueHolder<Object> {
    private final MutableValue state;

    public Point2(long offset) {
        this.state = new MutableValue(offset);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    public long offset() {
        return (Long) state.getValue();
    }
}
