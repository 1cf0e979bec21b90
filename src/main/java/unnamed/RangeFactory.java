package unnamed;

/** TextRange(start, end) in its packed form. */
public final class RangeFactory {
    private RangeFactory() {
    }

    public static long of(int start, int end) {
        return TextSpan.of(start, end);
    }
}
