package unnamed;

import kotlin.jvm.functions.Function2;

/** Two-argument function also used as a measure policy ({@code measure}). */
public interface SuspendFunction2 extends Function2<Object, Object, Object>, UnitScope {
    @Override
    default Object invoke(Object a, Object b) {
        return measure(a, b);
    }

    default Object measure(Object a, Object b) {
        return invoke(a, b);
    }
}
