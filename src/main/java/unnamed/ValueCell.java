package unnamed;

/** A plain ValueHolder (a local variable shared with a lambda). */
public final class ValueCell<T> implements ValueHolder<T> {
    private T value;

    public ValueCell() {
    }

    public ValueCell(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
