package unnamed;

/** The checkbox box shape. */
public final class CheckboxShapes {
    public static final RoundedCornerShape BOX = new RoundedCornerShape(2.0f);

    private CheckboxShapes() {
    }
}
