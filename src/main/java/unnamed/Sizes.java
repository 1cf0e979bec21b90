/*
 * Fill, height and size shortcuts forwarding to Modifiers; FILL_MAX_SIZE is a prebuilt FillElement
 * with fraction 1 for reuse.
 */
package unnamed;

public final class Sizes {
    public static final UiModifier FILL_MAX_SIZE = new FillElement(2, 1f);

    private Sizes() {
    }

    public static UiModifier fillMaxSize(UiModifier m) {
        return Modifiers.fillMaxSize(m, 1f);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    public static UiModifier height(UiModifier m, float dp) {
        return Modifiers.height(m, dp);
    }

    public static UiModifier size(UiModifier m, float dp) {
        return Modifiers.size(m, dp);
    }
}
