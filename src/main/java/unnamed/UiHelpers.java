package unnamed;

/** Updater (see NodeUpdater); labelText. */
public final class UiHelpers {
    /** Text(text, modifier, style) in the theme's body style; set bits 1 and 2 of mask take the defaults. */
    public static void labelText(String text, Object modifier, Object style, ComposerBase composer, int changed, int mask) {
        int m = 0x3FFFF;
        if ((mask & 2) == 0 && modifier instanceof UiModifier) m &= ~2;
        if ((mask & 4) == 0 && style instanceof TextStyleSpec) m &= ~0x20000;
        Texts.materialText(text, modifier instanceof UiModifier ? (UiModifier) modifier : null, 0L, 0L, null, 0L, null, 0L, 1,
                true, 0, 1, style instanceof TextStyleSpec ? (TextStyleSpec) style : null, composer, changed, 0, m);
    }

    public static void updateNode(Object setter, ComposerBase composer, Object value) {
        ((Composer) composer).setNodeValue(setter, value);
    }

    public static void applyNodeCallback(Object block, ComposerBase composer) {
        ((Composer) composer).initNode(block);
    }
}
