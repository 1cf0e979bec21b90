/*
 * Keeps one remembered Animated per call site and drives it to each new target with an Android
 * ValueAnimator. animateFloat creates the holder on the first call and passes the target on every
 * call. animateTo ignores an unchanged target and cancels any running animation. It then jumps
 * straight to the target when the spec is missing or has no duration, or else interpolates each
 * component from the last shown value into the observable state.
 */
package unnamed;

import android.animation.ValueAnimator;

/** animateFloatAsState: a state that follows its target, moving there as the spec says. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    /** The animated value; components are animated one by one between the old and new target. */
    static final class Animated implements StateSource {
        final MutableValue state;
        /**
         * The last shown components. A new animation starts from here, so retargeting mid-flight
         * continues from the current position.
         */
        float[] current;
        float[] target;
        ValueAnimator running;
        /**
         * When set, four components are packed into a colour value; otherwise the first component
         * is boxed as a Float.
         */
        final boolean color;

        Animated(Object initial, float[] components, boolean color) {
            this.state = new MutableValue(initial);
            this.current = components;
            this.target = components;
            this.color = color;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        void animateTo(float[] to, Object exactValue, AnimationSpec spec) {
            // Comparing with the target rather than the shown value means a repeat call with the
            // same target does not restart the animation.
            if (java.util.Arrays.equals(to, target)) {
                return;
            }
            target = to;
            if (running != null) {
                running.cancel();
                running = null;
            }
            if (spec == null || spec.durationMillis() <= 0) {
                current = to;
                state.setValue(exactValue);
                return;
            }
            // Copied so the listener keeps fixed start points while current is replaced on each
            // frame.
            final float[] from = current.clone();
            final FloatEasing easing = spec.easing();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(spec.durationMillis());
            animator.setStartDelay(spec.delayMillis());
            animator.setInterpolator(easing::bounce);
            animator.addUpdateListener(a -> {
                float f = (Float) a.getAnimatedValue();
                float[] now = new float[to.length];
                for (int i = 0; i < now.length; i++) {
                    // f is the eased fraction; for example, from 0 to 10 at f 0.3 gives 3.
                    now[i] = from[i] + (to[i] - from[i]) * f;
                }
                current = now;
                // The final frame stores exactValue, so the state ends on the caller's own value
                // rather than an interpolated one.
                state.setValue(f >= 1f ? exactValue : box(now));
            });
            running = animator;
            animator.start();
        }

        Object box(float[] v) {
            return color ? new ColorValue(ColorValues.pack(v[0], v[1], v[2], v[3], SrgbCurves.e)) : (Object) v[0];
        }
    }

    public static StateSource animateFloat(float target, AnimationSpec spec, String label, ComposerBase composer, int changed, int mask) {
        Object remembered = ((Composer) composer).rememberedValue();
        // On the first call at this position, the start value is the target itself, so nothing
        // animates at first.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new Animated(target, new float[]{target}, false);
            ((Composer) composer).updateRememberedValue(remembered);
        }
        Animated animated = (Animated) remembered;
        // Runs on every call; an unchanged target returns at once.
        animated.animateTo(new float[]{target}, target, spec);
        return animated;
    }
}
