package unnamed;

/** An easing curve: maps an animation's linear fraction (0..1) to its eased fraction. */
public interface FloatEasing {
    default float bounce(float fraction) {
        return fraction;
    }

    /** Whether the curve is the identity, so callers may skip it. */
    default boolean isLinear() {
        return false;
    }
}
