package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    /** Key of the element that marks a context whose thread must not wait for frames. */
    public static final CoroutineContext.Key<CoroutineContext.Element> BLOCKING_KEY = new CoroutineContext.Key<CoroutineContext.Element>() {
        @Override
        public String toString() {
            return "BlockingContext";
        }
    };
}
