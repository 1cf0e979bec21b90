package unnamed;

/** A running job together with the value it works for. */
public final class ActiveJob {
    public final JobHandle job;
    public final Object value;

    public ActiveJob(JobHandle job, Object value) {
        this.job = job;
        this.value = value;
    }
}
