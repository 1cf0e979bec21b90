package unnamed;

/**
 * A readable and writable value (the project's states implement it). A holder that exposes no
 * single value, such as OffsetState, keeps the defaults, which refuse access.
 */
public interface ValueHolder<T> {
    default T getValue() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no single value");
    }

    default void setValue(T value) {
        throw new UnsupportedOperationException(getClass().getName() + " holds no single value");
    }
}
