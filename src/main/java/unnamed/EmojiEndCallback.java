package unnamed;

/** Collects the end of the emoji that covers start (end stays -1 when none does). */
public final class EmojiEndCallback {
    public final int start;
    public int end = -1;

    public EmojiEndCallback(int start) {
        this.start = start;
    }

    /** Called per emoji found in [emojiStart, emojiEnd); returns whether to keep scanning. */
    public boolean onEmoji(int emojiStart, int emojiEnd) {
        if (emojiStart <= start && start < emojiEnd) {
            end = emojiEnd;
            return false;
        }
        return emojiEnd <= start;
    }
}
