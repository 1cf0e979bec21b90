package unnamed;

/** An observable value; mutableStateOf gives a MutableValue. */
public interface MutableState<T> extends ReadableState, ValueHolder<T> {
    @Override
    T getValue();

    void setValue(T value);
}
