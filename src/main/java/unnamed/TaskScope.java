/*
 * A coroutine scope whose scopeContext just returns the scope's own coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
    default CoroutineContext scopeContext() {
        return getCoroutineContext();
    }
}
