package unnamed;

/** Four-argument function; implementers override either {@code e} or {@code invoke}. */
public interface qe0 extends QuadFunction {
    default Object e(Object a, Object b, Object c, Object d) {
        return invoke(a, b, c, d);
    }

    @Override
    default Object invoke(Object a, Object b, Object c, Object d) {
        return e(a, b, c, d);
    }
}
