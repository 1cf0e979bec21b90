package unnamed;

public final class AppStrings {
    private AppStrings() {
    }

    public static String stringResource(int id, ff composer) {
        return Texts.stringResource(id, composer);
    }
}
