package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument function; a no-argument implementer overrides {@code get} instead. */
public interface ActionFunction extends Function1<Object, Object> {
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
