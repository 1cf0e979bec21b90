/*
 * Orders runnable tasks by nanoTime, earliest first, so sorted collections of them run in time
 * order; toString reports that time.
 */
package unnamed;

/** A task scheduled for a time (nanoseconds). */
public abstract class ScheduledTask implements Runnable, Comparable<ScheduledTask> {
    public long nanoTime;

    public ScheduledTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(ScheduledTask other) {
        return Long.compare(nanoTime, other.nanoTime);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
