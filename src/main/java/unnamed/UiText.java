package unnamed;

public final class UiText {
    private UiText() {
    }

    public static String stringResource(int id, ComposerBase composer) {
        return Texts.stringResource(id, composer);
    }

    /** Spacer(modifier): an empty node sized by its modifier. */
    public static void spacer(ComposerBase composer, UiModifier modifier) {
        LayoutPrimitives.placeholder(composer, modifier);
    }
}
