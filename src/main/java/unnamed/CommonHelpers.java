/*
 * Static helpers for string concatenation and for step-by-step hash accumulation.
 */
package unnamed;

/** String building and data-class hashing helpers. */
public class CommonHelpers {
    public static final String concat(String a, Object b) {
        return a + b;
    }

    public static final String concat(Object a, Object b, Object c) {
        // String.valueOf turns a null first operand into "null" and makes the whole expression
        // string concatenation even when no operand is a String.
        return String.valueOf(a) + b + c;
    }

    /** (result + hash(value)) * multiplier */
    public static final int hashInt(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    /** (result + hash(value)) * multiplier */
    public static final int hashLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}
