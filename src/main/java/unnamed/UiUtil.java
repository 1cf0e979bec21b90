package unnamed;

/** Updater (see NodeUpdater); packFloats, lazyOf. */
public final class UiUtil {
    /** lazy(mode, initializer). */
    public static LazyValue lazyOf(LazyMode mode, Object initializer) {
        return new LazyValue(mode.toKotlin(), (kotlin.jvm.functions.Function0<?>) initializer);
    }

    /** Two floats in one long: x in the high half, y in the low half. */
    public static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static void setNodeValue(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyKeyHash(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }

    /** The anchor with start and end swapped under a right-to-left layout. */
    public static PopupAnchor resolveAnchor(PopupAnchor anchor, LayoutDirection direction) {
        if (direction != LayoutDirection.Rtl) {
            return anchor;
        }
        switch (anchor) {
            case BelowStart: return PopupAnchor.BelowEnd;
            case BelowEnd: return PopupAnchor.BelowStart;
            case AboveStart: return PopupAnchor.AboveEnd;
            case AboveEnd: return PopupAnchor.AboveStart;
            case Start: return PopupAnchor.End;
            default: return PopupAnchor.Start;
        }
    }

    /** PagerDefaults.flingBehavior(state): remembered per state. */
    public static FlingConfig rememberFling(ListState state, Object unused, ComposerBase composer, int changed, int mask) {
        Composer c = (Composer) composer;
        boolean stateChanged = c.changed(state);
        Object remembered = c.rememberedValue();
        if (stateChanged || remembered == ComposerSentinels.EMPTY) {
            remembered = new FlingConfig(state);
            c.updateRememberedValue(remembered);
        }
        return (FlingConfig) remembered;
    }
}
