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

    public static void setNodeValue(Object setter, ff composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyKeyHash(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }
}
