package unnamed;

/** Colour constructors from ARGB. */
public final class c00 {
    private c00() {
    }

    public static long n(int argb) {
        return ((long) argb) << 32;
    }

    public static long o(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
