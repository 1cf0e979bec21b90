package unnamed;

/** Three-argument function; implementers override either {@code f} or {@code invoke}. */
public interface oe0 extends TriFunction {
    default Object f(Object a, Object b, Object c) {
        return invoke(a, b, c);
    }

    @Override
    default Object invoke(Object a, Object b, Object c) {
        return f(a, b, c);
    }
}
