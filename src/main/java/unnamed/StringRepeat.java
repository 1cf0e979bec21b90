/*
 * Repeats a string n times, rejecting negative counts with Kotlin's message; n of zero gives an
 * empty string.
 */
package unnamed;

public final class StringRepeat {
    private StringRepeat() {
    }

    /** String.repeat(n) as Kotlin's CharSequence.repeat. */
    public static String W(String s, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + n + '.');
        }
        return s.repeat(n);
    }
}
