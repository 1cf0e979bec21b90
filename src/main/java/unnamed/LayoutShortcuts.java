package unnamed;

import android.content.Context;

/** Padding, drawBehind and density helpers under their compiled names. */
public final class LayoutShortcuts {
    /** Arrangement.Top. */
    public static final Arrangement g = Arrangement.Top;

    private LayoutShortcuts() {
    }

    /** padding(horizontal, vertical). */
    public static UiModifier E(UiModifier m, float horizontal, float vertical) {
        return Modifiers.padding(m, horizontal, vertical, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with a default mask. */
    public static UiModifier F(UiModifier m, float horizontal, float vertical, int mask) {
        return Modifiers.symmetric(m, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom) with a default mask. */
    public static UiModifier H(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return Modifiers.padding(m, start, top, end, bottom, mask);
    }

    /** The density of a context's display and font scale. */
    public static DensityValue c(Context context) {
        return new DensityValue(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    /** drawBehind(block): block(drawScope) draws under the content. */
    public static UiModifier q(UiModifier m, Object block) {
        return Modifiers.drawBehind(m, block);
    }
}
