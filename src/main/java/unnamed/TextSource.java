package unnamed;

/** Source of the app's stored texts by index. It holds no texts here: every lookup gives the empty string. */
public final class TextSource {
    private TextSource() {
    }

    public static String text(int index, TextKey key) {
        return "";
    }
}
