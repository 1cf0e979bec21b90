/*
 * Java-callable String forms of StringOps' trim and drop under short names.
 */
package unnamed;

public class StringUtils extends StringOps {
    /** trim, as a String */
    public static final String o0(String s) {
        return trim(s).toString();
    }

    /** drop */
    public static final String d0(String s, int n) {
        return drop(s, n);
    }
}
