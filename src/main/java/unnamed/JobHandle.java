package unnamed;

import java.util.concurrent.CancellationException;

/** A launched coroutine's job. */
public interface JobHandle extends Cancellable {
    boolean isActive();

    CancellationException cancellationException();

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, kotlin.jvm.functions.Function1<? super Throwable, ?> handler);

    /** Suspends until the job is complete; {@code continuation} is the caller's. */
    Object join(Object continuation);

    /** Cancels the job (the short name). */
    default void a(CancellationException cause) {
        cancel(cause);
    }
}
