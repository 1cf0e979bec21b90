package unnamed;

/** Font weight constants: h medium, i bold. */
public final class qd0 {
    public static final FontWeight h = FontWeight.Medium;
    public static final FontWeight i = FontWeight.Bold;

    private qd0() {
    }
}
