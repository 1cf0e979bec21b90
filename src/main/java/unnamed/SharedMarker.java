package unnamed;

/** The shared instance ValueFactory kind 20 hands out. */
public final class SharedMarker {
    public static final SharedMarker INSTANCE = new SharedMarker();
}
