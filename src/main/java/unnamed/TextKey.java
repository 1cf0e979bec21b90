package unnamed;

/** The key that selects a {@link TextSource} text set. */
public final class TextKey {
    public static final TextKey DEFAULT = new TextKey();

    private TextKey() {
    }
}
