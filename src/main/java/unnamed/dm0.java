package unnamed;

/** The empty int-keyed map. */
public final class dm0 {
    public static final l41 a = new l41(0);

    private dm0() {
    }
}
