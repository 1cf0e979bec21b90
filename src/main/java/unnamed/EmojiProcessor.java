package unnamed;

/**
 * Finds emoji in text. Without an emoji font loaded, nothing is recognised: process reports
 * the callback unchanged.
 */
public class EmojiProcessor {
    public Object process(CharSequence text, int start, int end, int maxEmoji, boolean replaceAll, EmojiEndCallback callback) {
        return callback;
    }
}
