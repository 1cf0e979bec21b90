package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Result and job helpers of the coroutine state machines. */
public class CoroutineUtils extends FailureChecks {
    public static final JobHandle jobOf(CoroutineContext context) {
        return JobSupportImpl.of(kotlinx.coroutines.JobKt.getJob(context));
    }

    public static final boolean isActive(CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }
}
