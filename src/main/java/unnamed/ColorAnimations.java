/*
 * Keeps one remembered animation per call site that moves a colour's four sRGB channels toward the
 * latest target. On first composition it stores a new FloatAnimations.Animated in the composer
 * slot. Every call then hands that same object the new target's channels and the spec, and returns
 * it as the state to read.
 */
package unnamed;

/** animateColorAsState: a colour state that follows its target (channels mixed in sRGB). */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    /**
     * Unspecified colours map to four zeros. Other colours are converted to sRGB first, so targets
     * from different spaces yield comparable channels, in red, green, blue, alpha order.
     */
    private static float[] channels(long color) {
        if (!ColorValue.isSpecified(color)) {
            return new float[4];
        }
        long srgb = ColorValues.convert(color, SrgbCurves.e);
        return new float[]{ColorValues.red(srgb), ColorValues.green(srgb), ColorValues.blue(srgb), ColorValues.alpha(srgb)};
    }

    public static StateSource animateColor(long target, AnimationSpec spec, String label, ComposerBase composer, int changed, int mask) {
        Object remembered = ((Composer) composer).rememberedValue();
        // The EMPTY sentinel means this slot holds nothing yet, so the animation is created only
        // once and is kept across recompositions.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new FloatAnimations.Animated(new ColorValue(target), channels(target), true);
            ((Composer) composer).updateRememberedValue(remembered);
        }
        // The slot must hold an Animated, or this cast fails.
        FloatAnimations.Animated animated = (FloatAnimations.Animated) remembered;
        // Runs on every call, including the first, so an unchanged target also reaches animateTo.
        animated.animateTo(channels(target), new ColorValue(target), spec);
        return animated;
    }
}
