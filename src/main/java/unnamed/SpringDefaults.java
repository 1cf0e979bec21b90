package unnamed;

/** The default spring: damping ratio 1, stiffness 1500, no visibility threshold. */
public final class SpringDefaults {
    public static final BoundedEffect DEFAULT = new BoundedEffect(null);

    private SpringDefaults() {
    }
}
