package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * rememberCoroutineScope: a scope on the main dispatcher whose job is cancelled when the slot that
 * remembers it leaves the composition.
 */
public final class CompositionCoroutineScope implements TaskScope, ScopeHandle, CompositionScope, RememberObserver {
    private final Job job = JobKt.Job(null);
    private final CoroutineContext context = Dispatchers.getMain().plus(job);

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        job.cancel(null);
    }
}
