/*
 * onPlaced forwards to Modifiers.onPlaced. checkRadix returns its argument unchanged when it lies
 * in Character.MIN_RADIX..MAX_RADIX (2..36), and otherwise throws IllegalArgumentException naming
 * the value and the range.
 */
package unnamed;

public final class ModifierUtil {
    private ModifierUtil() {
    }

    public static UiModifier onPlaced(UiModifier m, Object callback) {
        return Modifiers.onPlaced(m, callback);
    }

    /** A radix must lie in 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
