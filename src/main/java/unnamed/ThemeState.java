package unnamed;

/** ThemePrefs under the name CellInfoParsingKt gives it. */
public final class ThemeState extends ThemePrefs {
}
