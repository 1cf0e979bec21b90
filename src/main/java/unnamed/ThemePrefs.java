package unnamed;

/**
 * The app's theme, seeded from SharedPreferences "app_theme"/"light" by MainActivity. Light uses
 * the default colour scheme, dark the app's own palette.
 */
public class ThemePrefs {
    public static final MutableState lightMode = new MutableValue(Boolean.FALSE);

    public static boolean isLight() {
        return (Boolean) lightMode.getValue();
    }

    public static boolean isDark() {
        return !isLight();
    }

    public static boolean useDefaultColors() {
        return isLight();
    }
}
