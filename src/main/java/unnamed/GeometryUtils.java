package unnamed;

import kotlin.jvm.functions.Function0;

/** Geometry helpers: size conversions, node bounds, clamping and text ranges. */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** An int size (width high, height low) as a float size. */
    public static long toSize(long intSize) {
        return Units.packFloats((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /** A float size rounded to an int size. */
    public static long roundToIntSize(long size) {
        int w = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        int h = Math.round(Float.intBitsToFloat((int) size));
        return ((long) w << 32) | (h & 0xFFFFFFFFL);
    }

    /** The bounds in root pixels of the layout node a modifier node sits on. */
    public static LayoutBounds boundsInRoot(ModifierNodeBase node, boolean clip, boolean useMinimumTouchTarget) {
        return new SemanticsTreeNode.RootBounds().d0(node, clip);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A text range from start to end. */
    public static long g(int start, int end) {
        return RangePacking.pack(start, end);
    }
    /**
     * A back handler: while enabled it takes its place (modifier) in the layout and, once a back
     * gesture has finished (state no longer in progress at full progress), hands the state to onBack
     * after the pass and resets it. Disabled, it composes and registers nothing.
     */
    public static void c(boolean enabled, ActionFunction onBack, UiModifier modifier, BackState state, boolean first, Composer composer,
            int flags) {
        composer.a0(-1390211020);
        if (enabled) {
            LayoutPrimitives.placeholder(composer, modifier != null ? modifier : EmptyModifier.INSTANCE);
            if (state != null && !state.inProgress && state.progress >= 1f) {
                Effects.side(composer, new Function0<Object>() {
                    @Override
                    public Object invoke() {
                        state.progress = 0f;
                        return onBack.invoke(state);
                    }
                });
            }
        }
        composer.p(false);
    }
}
