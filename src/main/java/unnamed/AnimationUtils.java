package unnamed;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** tween(durationMillis, easing, mask): mask bit 1 takes the default fast-out-slow-in curve. */
    public static TweenSpec tween(int durationMillis, FloatEasing easing, int mask) {
        return new TweenSpec(durationMillis, 0, (mask & 4) != 0 ? null : easing);
    }

    /** Canvas(modifier, onDraw): an empty node sized by its modifier that draws onDraw. */
    public static void canvas(UiModifier modifier, Object onDraw, ComposerBase composer, int changed) {
        LayoutPrimitives.placeholder(composer, LayoutShortcuts.q(modifier != null ? modifier : EmptyModifier.INSTANCE, onDraw));
    }
}
