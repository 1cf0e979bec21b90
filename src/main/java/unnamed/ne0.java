package unnamed;

/** Two-argument function; implementers override either {@code g} or {@code invoke}. */
public interface ne0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default Object g(Object a, Object b) {
        return invoke(a, b);
    }

    @Override
    default Object invoke(Object a, Object b) {
        return g(a, b);
    }
}
