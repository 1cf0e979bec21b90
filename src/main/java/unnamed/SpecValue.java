package unnamed;

/** The shared default spec value. */
public final class SpecValue implements c10 {
    public static final SpecValue INSTANCE = new SpecValue();

    private SpecValue() {
    }
}
