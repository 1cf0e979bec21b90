package unnamed;

/** An offset in px (packed x, y). */
public final class Offset extends TimeSpan {
    public static final Offset Zero = new Offset(0L);

    public Offset(long packed) {
        super(packed);
    }

    public Offset minus(Offset other) {
        return new Offset(TimeSpanMath.minus(packed, other.packed));
    }
}
