package unnamed;

public final class k7 {
    private k7() {
    }

    /** A new empty path. */
    public static PlatformPath a() {
        return new PathHandle();
    }
}
