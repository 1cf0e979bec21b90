package unnamed;

/**
 * Runtime helpers under short names: J mutableStateOf, O rememberUpdatedState, Y updateChangedFlags;
 * n and K for TextUnit arithmetic.
 */
public final class RuntimeShortcuts {
    /** TextUnit arithmetic needs a specified unit. */
    public static void n(long unit) {
        if (!TextUnits.isSpecified(unit)) throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
    }

    /** A TextUnit of the given unit type bits and value. */
    public static long K(long type, float value) {
        return TextUnits.pack(type, value);
    }

    public static MutableValue J(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue O(Object value, ComposerBase composer) {
        return ComposeUtils.rememberUpdated(value, composer);
    }

    public static int Y(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }
}
