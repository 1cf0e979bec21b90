/*
 * Thin forwarders: each method hands its arguments to SpringSpec, DaemonResponse.parse, Texts or
 * UiText and returns their result.
 */
package unnamed;

import org.json.JSONObject;

/** Daemon reply parsing, and the text composables other files reach under this name. */
public final class UiShortcuts {
    private UiShortcuts() {
    }

    /** spring(dampingRatio, stiffness). */
    public static AnimationSpec C(float dampingRatio, float stiffness) {
        // The third SpringSpec argument is fixed at 0.01, so callers choose only the damping ratio
        // and the stiffness.
        return new SpringSpec(dampingRatio, stiffness, 0.01f);
    }

    public static DaemonResponse V(JSONObject reply) {
        return DaemonResponse.parse(reply);
    }

    public static String e0(int id, ComposerBase composer) {
        return Texts.stringResource(id, composer);
    }

    public static void g(ComposerBase composer, UiModifier modifier) {
        UiText.spacer(composer, modifier);
    }

    public static void h(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyleSpec style, ComposerBase composer, int changed, int changed1, int mask) {
        // Every argument, the masks included, is passed on as given, in the same order.
        Texts.materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
