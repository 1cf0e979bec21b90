package unnamed;

/** The error colour (a): destructive actions. */
public final class px1 {
    public static final long a = 0xFFB3261EL << 32;

    private px1() {
    }
}
