package unnamed;

public final class RandomSource {
    /** The default source (a thread-safe shared java.util.Random). */
    public static final PlatformRandom DEFAULT = new PlatformRandom(new java.util.Random());
}
