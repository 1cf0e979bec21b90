package unnamed;

/** Updater: set runs setter(node, value) when value is new; init runs block(node) on a new node. */
public final class NodeUpdater {
    public static void set(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void init(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }

    public static void initialize(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }

    public static void runBlock(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }
}
