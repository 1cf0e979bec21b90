package unnamed;

/** The shared default spec value. */
public final class SpecValue {
    public static final SpecValue INSTANCE = new SpecValue();

    private SpecValue() {
    }
}
