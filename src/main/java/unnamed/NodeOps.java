package unnamed;

/** Updater (see NodeUpdater). */
public final class NodeOps {
    public static void set(Object setter, ff composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyUpdater(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }
}
