/*
 * Builds strings by appending a number or an object to a prefix, optionally followed by a suffix.
 */
package unnamed;

public class StringConcat extends CommonHelpers {
    public static final String appendInt(String prefix, int value) {
        return prefix + value;
    }

    public static final String concatByte(String prefix, byte value) {
        // The byte is appended as its signed decimal value, so (byte) 0xFF gives "-1".
        return prefix + value;
    }

    public static final String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static final String wrapText(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
