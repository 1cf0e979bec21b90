package unnamed;

public final class DelayedTask extends ScheduledTask {
    public final java.lang.Runnable task;

    public DelayedTask(long startTime, java.lang.Runnable task) {
        super(startTime);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public String toString() {
        // Appends the task's string directly to the ScheduledTask form, with no separator.
        return super.toString() + task;
    }
}
