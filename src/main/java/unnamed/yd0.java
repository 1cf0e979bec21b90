package unnamed;

/** No-argument function; implementers override either {@code a} or {@code invoke}. */
public interface yd0 extends kotlin.jvm.functions.Function0<Object> {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
