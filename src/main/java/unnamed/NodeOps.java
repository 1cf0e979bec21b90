/*
 * Static pass-throughs. The textLabel method forwards to UiHelpers.labelText, while set and
 * applyUpdater cast the composer and call setNodeValue or initNode on it.
 */
package unnamed;

/** Updater (see NodeUpdater); textLabel. */
public final class NodeOps {
    /** Text(text, modifier, style) (see UiHelpers.labelText). */
    public static void textLabel(String text, Object modifier, Object style, ComposerBase composer, int changed, int mask) {
        UiHelpers.labelText(text, modifier, style, composer, changed, mask);
    }

    /**
     * Throws ClassCastException when the composer is not a Composer.
     */
    public static void set(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyUpdater(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }
}
