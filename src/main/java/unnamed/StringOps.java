/*
 * Static string helpers that scan characters with Character.isWhitespace or delegate to the
 * matching String methods.
 */
package unnamed;

/** Kotlin's string functions for Java callers; the other string helper names reach these. */
public class StringOps {
    /**
     * An empty sequence has no non-whitespace character, so it counts as blank and gives true.
     */
    public static final boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text without leading and trailing whitespace. */
    public static final CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        // Both scans stop when start meets end, so all-whitespace input yields an empty
        // subsequence; for "  ab " start reaches 2, end drops to 4, giving "ab".
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    public static final String drop(String s, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        // Counts past the length are clamped, so drop("abc", 5) gives an empty string.
        return s.substring(Math.min(n, s.length()));
    }

    public static final String removePrefix(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static final boolean containsChar(CharSequence s, char c) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    public static final boolean contains(CharSequence s, CharSequence other) {
        return s.toString().contains(other);
    }

    public static final boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static final boolean endsWith(String s, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.endsWith(suffix);
        }
        // A suffix longer than s makes the start offset negative, and regionMatches then returns
        // false.
        return s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
