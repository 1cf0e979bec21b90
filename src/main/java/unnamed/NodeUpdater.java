package unnamed;

/** Updater: set runs setter(node, value) when value is new; init runs block(node) on a new node. */
public final class NodeUpdater {
    public static void set(Object setter, ff composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void init(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }

    public static void initialize(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }

    public static void runBlock(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }
}
