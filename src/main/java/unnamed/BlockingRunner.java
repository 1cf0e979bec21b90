package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend block to its end while the calling thread waits, and returns its result. */
public final class BlockingRunner {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Object runBlocking(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        try {
            return BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE, TaskLauncher.wrap(block));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("Interrupted while waiting: " + e.getMessage());
        }
    }
}
