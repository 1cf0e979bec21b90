package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine scope of an attached node: main thread, cancelled when the node is detached. */
public final class NodeScope implements TaskScope, ScopeHandle, CompositionScope {
    private final CoroutineContext context;

    NodeScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
