package unnamed;

/** Updater under its short name: T set, M init (see Composer.setNodeValue/initNode). */
public final class vd0 {
    public static void T(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void M(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }
}
