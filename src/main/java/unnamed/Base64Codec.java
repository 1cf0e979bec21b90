/*
 * Carries two flags that choose a Base64 variant, and a bounds check for end indices.
 */
package unnamed;

/** Base64 variant flags: basic (DEFAULT), URL-safe, MIME. */
public final class Base64Codec {
    /**
     * Both flags are false here: the basic alphabet, with no MIME scheme.
     */
    public static final Base64Codec DEFAULT = new Base64Codec(false, false);

    public final boolean isUrlSafe;
    public final boolean isMimeScheme;

    public Base64Codec(boolean isUrlSafe, boolean isMimeScheme) {
        this.isUrlSafe = isUrlSafe;
        this.isMimeScheme = isMimeScheme;
    }

    /** Checks that 0 <= endIndex <= size. */
    public static void checkBounds(int size, int endIndex) {
        // endIndex may equal size. For example, size 4 accepts endIndex 4, while endIndex 5 or -1
        // throws.
        if (endIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("endIndex: " + endIndex + ", size: " + size);
        }
    }
}
