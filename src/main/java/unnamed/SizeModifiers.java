/*
 * Size modifiers that mostly forward to Modifiers. In the overloads that take a mask, parameter n
 * is replaced by its default wherever Modifiers.dflt(mask, n) holds.
 */
package unnamed;

public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static UiModifier fillMaxWidth(UiModifier m) {
        return Modifiers.fillMaxWidth(m, 1f);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction, int mask) {
        // The default fraction is 1, which fills the full width.
        return Modifiers.fillMaxWidth(m, Modifiers.dflt(mask, 0) ? 1f : fraction);
    }

    public static UiModifier fillWidth(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    public static UiModifier width(UiModifier m, float dp) {
        return Modifiers.width(m, dp);
    }

    public static UiModifier height(UiModifier m, float dp) {
        return Modifiers.height(m, dp);
    }

    /** defaultMinSize(minHeight): the minimum height where the parent sets none. */
    public static UiModifier heightAtLeast(UiModifier m, float minHeight, int mask) {
        // The mask is ignored here, and the width stays NaN, so only the minimum height is set.
        return m.then(new DefaultMinSizeElement(Float.NaN, minHeight));
    }

    /** defaultMinSize(minWidth, minHeight) with a default mask. */
    public static UiModifier heightAtLeast(UiModifier m, float minWidth, float minHeight, int mask) {
        // A defaulted size becomes NaN, meaning that side is not set.
        return m.then(new DefaultMinSizeElement(Modifiers.dflt(mask, 0) ? Float.NaN : minWidth, Modifiers.dflt(mask, 1) ? Float.NaN : minHeight));
    }

    public static UiModifier heightIn(UiModifier m, float min, float max, int mask) {
        // A defaulted min or max becomes NaN and is left unset.
        return Modifiers.heightIn(m, Modifiers.dflt(mask, 0) ? Float.NaN : min, Modifiers.dflt(mask, 1) ? Float.NaN : max);
    }

    public static UiModifier heightIn(UiModifier m, float min, float max, int mask, Object unused) {
        // The trailing argument is ignored.
        return heightIn(m, min, max, mask);
    }

    public static UiModifier wrapContentHeight(UiModifier m, Object alignment, boolean unbounded) {
        return Modifiers.wrapContentHeight(m, alignment, unbounded);
    }

    public static UiModifier wrapContentHeight(UiModifier m, Object alignment, boolean unbounded, int mask) {
        // The alignment defaults to CENTER_VERTICALLY; unbounded defaults to false because the
        // flag is dropped when bit 1 is set.
        return Modifiers.wrapContentHeight(m, Modifiers.dflt(mask, 0) ? WindowAlignments.CENTER_VERTICALLY : alignment, !Modifiers.dflt(mask, 1) && unbounded);
    }
}
