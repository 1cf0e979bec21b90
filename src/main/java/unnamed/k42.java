package unnamed;

public class k42 extends StringOps {
    /** contains */
    public static final boolean c0(CharSequence s, CharSequence other) {
        return contains(s, other);
    }
}
