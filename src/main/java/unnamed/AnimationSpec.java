package unnamed;

/** How a value moves to a new target: over durationMillis after delayMillis, on an easing curve. */
public interface AnimationSpec {
    int durationMillis();

    default int delayMillis() {
        return 0;
    }

    default FloatEasing easing() {
        return TweenSpec.FAST_OUT_SLOW_IN;
    }
}
