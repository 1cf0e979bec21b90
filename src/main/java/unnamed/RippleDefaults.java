package unnamed;

/** Ripple alphas: a holds (pressed, focused, dragged, hovered). */
public final class RippleDefaults {
    public static final float[] a = {0.12f, 0.12f, 0.16f, 0.08f};

    private RippleDefaults() {
    }
}
