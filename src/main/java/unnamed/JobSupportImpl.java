/*
 * Adapts a kotlinx Job to JobHandle: of wraps a job once, and each method delegates to the job,
 * with completion handlers wrapped to return Unit and the returned DisposableHandle exposed as a
 * Disposable.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** A kotlinx job under the project's job names. */
public class JobSupportImpl implements JobHandle {
    public final Job job;

    public JobSupportImpl(Job job) {
        this.job = job;
    }

    public static JobHandle of(Object job) {
        // Null and existing handles pass through unwrapped; any other object must be a Job, or the
        // cast throws ClassCastException.
        if (job == null || job instanceof JobHandle) {
            return (JobHandle) job;
        }
        return new JobSupportImpl((Job) job);
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public CancellationException cancellationException() {
        return job.getCancellationException();
    }

    @Override
    public Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, kotlin.jvm.functions.Function1<? super Throwable, ?> handler) {
        @SuppressWarnings("unchecked")
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> h = cause -> {
            handler.invoke(cause);
            return kotlin.Unit.INSTANCE;
        };
        kotlinx.coroutines.DisposableHandle handle = job.invokeOnCompletion(onCancelling, invokeImmediately, h);
        return handle::dispose;
    }

    public Disposable attachHandler(boolean onCancelling, CompletionHandler handler) {
        // invokeImmediately is true, so a handler attached to a job that has already finished runs
        // at once.
        return invokeOnCompletion(onCancelling, true, cause -> {
            handler.invoke(cause);
            return null;
        });
    }

    @Override
    public Object join(Object continuation) {
        return SuspendCallsKt.joinJob(job, continuation);
    }

    @Override
    public void cancel() {
        // A null cause lets kotlinx supply its default cancellation exception.
        job.cancel(null);
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public String toString() {
        return job.toString();
    }
}
