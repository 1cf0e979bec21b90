package unnamed;

/** The error colour (a): destructive actions. */
public final class ErrorColor {
    public static final long a = 0xFFB3261EL << 32;

    private ErrorColor() {
    }
}
