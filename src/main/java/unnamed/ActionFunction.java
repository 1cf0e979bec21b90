package unnamed;

/** One-argument function; a no-argument implementer overrides {@code get} instead. */
public interface ActionFunction extends je0 {
    @Override
    default Object invoke(Object a) {
        return get();
    }

    default Object get() {
        return invoke(null);
    }

    default Object emit(Object value) {
        return invoke(value);
    }
}
