/*
 * Every factory appends exactly one element to m with then, so the order of calls fixes the order
 * in the chain. The int kinds passed to each element select its behaviour. The mask overloads
 * resolve defaults before they delegate to the plain versions.
 */
package unnamed;

/**
 * The modifier factories behind the alias holders. Sizes and paddings are in dp; NaN means "not
 * set". Trailing {@code mask} arguments are default masks: bit i set means the i-th value
 * parameter (after the modifier) takes its default.
 */
public final class Modifiers {
    /**
     * NaN leaves a size bound open; test it with Float.isNaN, since NaN never equals itself.
     */
    static final float UNSPECIFIED = Float.NaN;

    private Modifiers() {
    }

    /**
     * Example: mask 0b0101 reports bits 0 and 2 as defaulted, which are the first and third value
     * parameters.
     */
    static boolean dflt(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    /** The modifier a node gets: chains are made of plain elements here, so nothing needs resolving. */
    public static UiModifier materialize(Object composer, UiModifier modifier) {
        // The parameter is already typed UiModifier, so any non-null modifier is returned as
        // given; only null reaches the then branch.
        return modifier instanceof UiModifier ? (UiModifier) modifier : ModifierCompanion.a.then(modifier);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        // FillElement's int kind tells the three fill factories apart: 0 here, 1 for
        // fillMaxHeight, 2 for fillMaxSize; fraction passes through unchanged.
        return m.then(new FillElement(0, fraction));
    }

    public static UiModifier fillMaxHeight(UiModifier m, float fraction) {
        return m.then(new FillElement(1, fraction));
    }

    public static UiModifier fillMaxSize(UiModifier m, float fraction) {
        return m.then(new FillElement(2, fraction));
    }

    public static UiModifier width(UiModifier m, float dp) {
        // As widthIn and heightIn show, SizeElement takes min width, min height, max width and max
        // height; width pins both width bounds to dp and leaves height NaN.
        return m.then(new SizeElement(dp, UNSPECIFIED, dp, UNSPECIFIED, true));
    }

    public static UiModifier height(UiModifier m, float dp) {
        return m.then(new SizeElement(UNSPECIFIED, dp, UNSPECIFIED, dp, true));
    }

    public static UiModifier size(UiModifier m, float dp) {
        // size pins all four bounds to the same dp, fixing a square.
        return m.then(new SizeElement(dp, dp, dp, dp, true));
    }

    public static UiModifier heightIn(UiModifier m, float min, float max) {
        return m.then(new SizeElement(UNSPECIFIED, min, UNSPECIFIED, max, true));
    }

    public static UiModifier widthIn(UiModifier m, float min, float max) {
        return m.then(new SizeElement(min, UNSPECIFIED, max, UNSPECIFIED, true));
    }

    public static UiModifier wrapContentHeight(UiModifier m, Object alignment, boolean unbounded) {
        // WrapContentElement kind 1 marks height here and 0 marks width in wrapContentWidth;
        // alignment and unbounded pass through.
        return m.then(new WrapContentElement(1, alignment, unbounded));
    }

    public static UiModifier wrapContentWidth(UiModifier m, Object alignment, boolean unbounded) {
        return m.then(new WrapContentElement(0, alignment, unbounded));
    }

    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom) {
        return m.then(new PaddingElement(start, top, end, bottom));
    }

    /** padding(start, top, end, bottom) with a default mask (defaults 0). */
    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // Example: mask 0b1010 zeroes top and bottom and keeps start and end.
        return padding(m, dflt(mask, 0) ? 0f : start, dflt(mask, 1) ? 0f : top, dflt(mask, 2) ? 0f : end, dflt(mask, 3) ? 0f : bottom);
    }

    /** padding(horizontal, vertical) with a default mask (defaults 0). */
    public static UiModifier symmetric(UiModifier m, float horizontal, float vertical, int mask) {
        float h = dflt(mask, 0) ? 0f : horizontal;
        float v = dflt(mask, 1) ? 0f : vertical;
        // horizontal fills start and end, and vertical fills top and bottom; mask 1 yields
        // padding(m, 0, v, 0, v).
        return padding(m, h, v, h, v);
    }

    /** PaddingValues(start, top, end, bottom) given one value and the default mask of the four. */
    public static FixedPadding paddingValues(float value, int mask) {
        float[] v = new float[4];
        for (int i = 0; i < 4; i++) {
            if (!dflt(mask, i)) {
                v[i] = value;
                break;
            }
        }
        return new FixedPadding(v[0], v[1], v[2], v[3]);
    }

    public static UiModifier background(UiModifier m, long color, Shape shape) {
        // DrawElement's kind, 0 to 6 across background through graphicsLayer, picks the drawing.
        // Its float carries border width, shadow elevation or alpha, and its last argument carries
        // the block of drawBehind or graphicsLayer.
        return m.then(new DrawElement(0, color, 0f, shape, null));
    }

    public static UiModifier clip(UiModifier m, Shape shape) {
        return m.then(new DrawElement(1, 0L, 0f, shape, null));
    }

    public static UiModifier border(UiModifier m, float widthDp, long color, Shape shape) {
        return m.then(new DrawElement(2, color, widthDp, shape, null));
    }

    public static UiModifier drawBehind(UiModifier m, Object block) {
        return m.then(new DrawElement(3, 0L, 0f, null, block));
    }

    public static UiModifier shadow(UiModifier m, long color, float elevationDp, Shape shape) {
        return m.then(new DrawElement(4, color, elevationDp, shape, null));
    }

    public static UiModifier alpha(UiModifier m, float alpha) {
        return m.then(new DrawElement(5, 0L, alpha, null, null));
    }

    public static UiModifier graphicsLayer(UiModifier m, Object block) {
        return m.then(new DrawElement(6, 0L, 0f, null, block));
    }

    public static UiModifier onPlaced(UiModifier m, Object callback) {
        return m.then(new PositionedElement(callback));
    }

    public static UiModifier semantics(UiModifier m, Object block) {
        return m.then(new SemanticsModifierElement(block));
    }
}
