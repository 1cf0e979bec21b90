package unnamed;

/** A boxed offset (packed floats in a). */
public final class ta1 extends TimeSpan {
    public final long a;

    public ta1(long a) {
        super(a);
        this.a = a;
    }

    /** Offset plus. */
    public static long e(long x, long y) {
        return TimeSpanMath.plus(x, y);
    }
}
