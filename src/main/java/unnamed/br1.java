package unnamed;

/** The checkbox box shape. */
public final class br1 {
    public static final RoundedCornerShape BOX = new RoundedCornerShape(2.0f);

    private br1() {
    }
}
