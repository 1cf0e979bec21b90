package unnamed;

/** The theme under the name the main screen reads: enabled means the light theme is on. */
public final class db extends ThemePrefs {
    private db() {
    }

    public static boolean isEnabled() {
        return ThemePrefs.isLight();
    }
}
