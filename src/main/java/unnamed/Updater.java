/*
 * Forwards node value and key hash calls to Composer, and cuts out the selected text of a value.
 */
package unnamed;

/** Updater (see NodeUpdater). */
public final class Updater {
    public static void set(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyKeyHash(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }

    /** The selected part of a text value. */
    public static StyledText extractSelection(TextValue value) {
        // Using min and max makes the order of the selection's ends irrelevant: ends 5 and 2 both
        // give characters 2 to 4.
        return new StyledText(value.text.text.substring(TextRanges.min(value.selection), TextRanges.max(value.selection)));
    }
}
