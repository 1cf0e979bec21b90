/*
 * Parses decimal text with an optional leading sign into Integer, Long or Double, returning null
 * instead of throwing on malformed or out-of-range input; toIntOrNull and parseNumber both build
 * on toLongOrNull.
 */
package unnamed;

/** Kotlin's toIntOrNull / toLongOrNull (decimal, optional sign). */
public class NumberParser {
    public static final Integer toIntOrNull(String s) {
        Long value = toLongOrNull(s);
        // The long is range-checked, so "2147483648" parses as a long but yields null here.
        return value != null && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? Integer.valueOf(value.intValue()) : null;
    }

    public static final Long toLongOrNull(String s) {
        int length = s.length();
        if (length == 0) {
            return null;
        }
        int start = s.charAt(0) == '-' || s.charAt(0) == '+' ? 1 : 0;
        if (start == length) {
            return null;
        }
        for (int i = start; i < length; i++) {
            // After this digit check, parseLong can fail only on overflow, e.g.
            // "9223372036854775808", which becomes null.
            if (Character.digit(s.charAt(i), 10) < 0) {
                return null;
            }
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The text as an Int, else as a Double, else null. */
    public static final Number parseNumber(String s) {
        Integer i = toIntOrNull(s);
        if (i != null) {
            return i;
        }
        return kotlin.text.StringsKt.toDoubleOrNull(s);
    }
}
