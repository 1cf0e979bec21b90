/*
 * Checks that a radix lies in Character.MIN_RADIX..MAX_RADIX (2..36), returning it unchanged or
 * throwing IllegalArgumentException.
 */
package unnamed;

public final class RadixChecks {
    /** The radix, checked to lie in 2..36. */
    public static final int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
