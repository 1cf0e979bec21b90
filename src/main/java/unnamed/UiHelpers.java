package unnamed;

/** Updater (see NodeUpdater). */
public final class UiHelpers {
    public static void updateNode(Object setter, ff composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyNodeCallback(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }
}
