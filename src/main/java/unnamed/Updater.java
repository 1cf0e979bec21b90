package unnamed;

/** Updater (see NodeUpdater). */
public final class Updater {
    public static void set(Object setter, ff composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyKeyHash(Object block, ff composer) {
        ((Composer) composer).initNode(block);
    }
}
