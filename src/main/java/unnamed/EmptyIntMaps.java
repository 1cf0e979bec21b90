package unnamed;

/** The empty int-keyed map. */
public final class EmptyIntMaps {
    public static final IntObjectMap a = new IntObjectMap(0);

    private EmptyIntMaps() {
    }
}
