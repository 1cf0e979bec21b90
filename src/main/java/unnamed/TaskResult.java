package unnamed;

/** The outcome of a task: its value or the failure it ended with. */
public final class TaskResult {
    public final Object value;
    public final Throwable failure;

    public TaskResult(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public boolean isSuccess() {
        return failure == null;
    }
}
