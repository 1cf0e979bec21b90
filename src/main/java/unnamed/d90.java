package unnamed;

/** A task scheduled for a time (nanoseconds). */
public abstract class d90 implements Runnable, Comparable<d90> {
    public long nanoTime;

    public d90(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(d90 other) {
        return Long.compare(nanoTime, other.nanoTime);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
