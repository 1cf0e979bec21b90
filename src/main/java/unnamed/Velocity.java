package unnamed;

/** A velocity in px per second (packed x, y). */
public class Velocity extends TimeSpan {
    public static final Velocity Zero = new Velocity(0L);

    public Velocity(long packed) {
        super(packed);
    }

    public Velocity minus(Velocity other) {
        return new Velocity(TimeSpanMath.minus(packed, other.packed));
    }
}
