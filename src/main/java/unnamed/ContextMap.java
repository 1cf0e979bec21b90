package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context read by key; a kotlinx Job element is returned as a JobHandle. */
public interface ContextMap {
    CoroutineContext context();

    @SuppressWarnings({"unchecked", "rawtypes"})
    default Object get(Object key) {
        Object element = context().get((CoroutineContext.Key) key);
        return element instanceof kotlinx.coroutines.Job ? JobSupportImpl.of(element) : element;
    }

    static ContextMap of(CoroutineContext context) {
        return () -> context;
    }
}
