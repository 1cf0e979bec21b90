package unnamed;

/** One-argument function; implementers override either {@code k} or {@code invoke}. */
public interface je0 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object k(Object a) {
        return invoke(a);
    }

    @Override
    default Object invoke(Object a) {
        return k(a);
    }
}
