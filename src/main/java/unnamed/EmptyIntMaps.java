package unnamed;

/** The empty int-keyed map. */
public final class EmptyIntMaps {
    public static final l41 a = new l41(0);

    private EmptyIntMaps() {
    }
}
