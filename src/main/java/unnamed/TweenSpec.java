/*
 * An animation spec with fixed duration and delay and an easing curve, defaulting to the shared
 * fast-out-slow-in cubic when none is given, and compared by value.
 */
package unnamed;

public final class TweenSpec implements AnimationSpec {
    public static final CubicEasing FAST_OUT_SLOW_IN = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);

    public final int duration;
    public final int delay;
    public final FloatEasing easingCurve;

    public TweenSpec(int duration, int delay, FloatEasing easing) {
        this.duration = duration;
        this.delay = delay;
        // A null easing becomes FAST_OUT_SLOW_IN, so easingCurve is never null and equals and
        // hashCode can call it directly.
        this.easingCurve = easing != null ? easing : FAST_OUT_SLOW_IN;
    }

    @Override
    public int durationMillis() {
        return duration;
    }

    @Override
    public int delayMillis() {
        return delay;
    }

    @Override
    public FloatEasing easing() {
        return easingCurve;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TweenSpec && ((TweenSpec) o).duration == duration && ((TweenSpec) o).delay == delay
                && ((TweenSpec) o).easingCurve.equals(easingCurve);
    }

    @Override
    public int hashCode() {
        // Duration 300 and delay 0 give (300 * 31 + 0) * 31 = 288300, plus the easing's hash.
        return (duration * 31 + delay) * 31 + easingCurve.hashCode();
    }
}
