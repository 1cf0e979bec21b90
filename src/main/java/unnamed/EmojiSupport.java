package unnamed;

/**
 * The emoji compatibility support. This app bundles no emoji font, so it is never configured and
 * callers fall back to BreakIterator.
 */
public final class EmojiSupport {
    public static final class Helper {
        public final EmojiProcessor processor = new EmojiProcessor();
    }

    private static volatile EmojiSupport instance;

    public final Helper helper = new Helper();
    private final int loadState;

    private EmojiSupport(int loadState) {
        this.loadState = loadState;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiSupport instance() {
        EmojiSupport s = instance;
        if (s == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return s;
    }

    /** 0 loading, 1 loaded, 2 failed. */
    public int loadState() {
        return loadState;
    }

    /** The start of an emoji ending at or covering offset, or null when there is none. */
    public Integer previousEmojiStart(CharSequence text, int offset) {
        return null;
    }
}
