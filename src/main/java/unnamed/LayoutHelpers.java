/*
 * Composition helpers: one forwards modifier materialization; the other emits a pager page as a
 * column node whose label text, when given, comes before the caller's content, with optional
 * uniform padding from the style.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static UiModifier materializeModifier(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /**
     * One page of a pager: a column with the page's label (when set) above its content, spread by
     * {@code arrangement} (top when it is not an {@link Arrangement}).
     */
    public static void renderContent(PageState pageState, UiModifier modifier, ContentStyle style, ContentArrangement arrangement, String label,
            Object content, Object composer, int flags) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-584133370);
        Arrangement arr = arrangement instanceof Arrangement ? (Arrangement) arrangement : Arrangement.Top;
        // Padding applies only when a style has positive padding, equally on all four sides.
        UiModifier m = style != null && style.padding > 0f ? Modifiers.padding(modifier, style.padding, style.padding, style.padding, style.padding) : modifier;
        LayoutEmitter.emit(c, new RowColumnPolicy(false, arr, WindowAlignments.START), m, () -> {
            if (label != null) {
                c.startReplaceGroup(-584133371);
                SampleRepositoryKt.text(label, ModifierCompanion.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style != null ? style.labelStyle : null, c, 0, 0, style != null ? 65534 : 131070);
                c.endReplaceGroup();
            }
            ((Function2) content).invoke(c, Integer.valueOf(0));
        });
        c.endReplaceGroup();
    }
}
