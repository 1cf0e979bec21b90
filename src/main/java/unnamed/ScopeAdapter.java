package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope under all the project's scope names. */
public final class ScopeAdapter implements TaskScope {
    public final CoroutineContext context;

    public ScopeAdapter(CoroutineContext context) {
        this.context = context;
    }

    public static ScopeAdapter of(kotlinx.coroutines.CoroutineScope scope) {
        if (scope instanceof ScopeAdapter) {
            return (ScopeAdapter) scope;
        }
        return new ScopeAdapter(scope.getCoroutineContext());
    }

    /** A kotlinx scope becomes a ScopeAdapter unless it already has the project's scope type; other values pass. */
    public static Object wrap(Object value) {
        if (value instanceof kotlinx.coroutines.CoroutineScope && !(value instanceof TaskScope && value instanceof TaskScope)) {
            return of((kotlinx.coroutines.CoroutineScope) value);
        }
        return value;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
