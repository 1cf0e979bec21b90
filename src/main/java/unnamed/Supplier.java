package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * invoke and get each default to the other, so implementers override one.
 */
public interface Supplier extends Function0<Object> {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return invoke();
    }
}
