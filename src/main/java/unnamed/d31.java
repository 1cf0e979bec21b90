package unnamed;

/** The empty modifier object. */
public final class d31 extends BaseModifier {
    public static final d31 a = new d31();

    private d31() {
    }
}
