/*
 * Static padding helpers that forward their arguments unchanged to Modifiers: one builds a padding
 * modifier, the other uniform padding values.
 */
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return Modifiers.padding(m, start, top, end, bottom, mask);
    }

    public static FixedPadding paddingValues(float value, int mask) {
        return Modifiers.paddingValues(value, mask);
    }
}
