package unnamed;

/** WindowInsetsSides masks that span both layout directions, and the name joiner of their toString. */
public final class SampleMatcherKt {
    public static final int START = 8 | 1;
    public static final int END = 4 | 2;
    public static final int LEFT = 8 | 2;
    public static final int RIGHT = 4 | 1;

    private SampleMatcherKt() {
    }

    public static void appendSide(StringBuilder sb, String name) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(name);
    }
}
