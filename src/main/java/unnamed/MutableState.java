package unnamed;

/** An observable value; mutableStateOf gives a MutableValue. */
public interface MutableState<T> extends u32, ValueHolder<T> {
    @Override
    T getValue();

    void setValue(T value);
}
