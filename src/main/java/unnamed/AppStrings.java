/*
 * Looks up a string resource by its id through Texts, within a composition.
 */
package unnamed;

public final class AppStrings {
    private AppStrings() {
    }

    public static String stringResource(int id, ComposerBase composer) {
        return Texts.stringResource(id, composer);
    }
}
