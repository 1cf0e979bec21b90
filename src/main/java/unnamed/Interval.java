package unnamed;

/** An index interval [start, end] that a beyond-bounds layout keeps composed. */
public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("bad interval " + start + ".." + end);
        }
        this.start = start;
        this.end = end;
    }
}
