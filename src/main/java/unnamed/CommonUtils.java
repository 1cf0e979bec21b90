/*
 * Adds UTF-8 encoding of a string into ByteData to the inherited collection helpers.
 */
package unnamed;

public class CommonUtils extends CollectionOps {
    /** The text's UTF-8 bytes. */
    public static final ByteData encodeUtf8(String s) {
        return new ByteData(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
