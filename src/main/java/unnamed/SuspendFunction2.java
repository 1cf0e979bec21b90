package unnamed;

/** Two-argument function also used as a measure policy ({@code measure}). */
public interface SuspendFunction2 extends ne0, UnitScope {
    @Override
    default Object invoke(Object a, Object b) {
        return measure(a, b);
    }

    default Object measure(Object a, Object b) {
        return g(a, b);
    }
}
