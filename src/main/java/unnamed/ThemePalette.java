/*
 * Immutable value holding four ColorValue slots for a theme, with equality and hashing over all
 * four, so instances can serve as map keys.
 */
package unnamed;

public final class ThemePalette {
    public final ColorValue background;
    public final ColorValue foreground;
    public final ColorValue border;
    public final ColorValue accent;

    public ThemePalette(ColorValue background,
                         ColorValue foreground,
                         ColorValue border,
                         ColorValue accent) {
        this.background = background;
        this.foreground = foreground;
        this.border = border;
        this.accent = accent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test alone already rejects null.
        if (obj == null || !(obj instanceof ThemePalette)) return false;

        ThemePalette that = (ThemePalette) obj;

        // Each field is compared through CardShortcuts.o. Equals and hashCode must cover the same four
        // fields for instances to work as map keys.
        if (!CardShortcuts.o(background, that.background)) return false;
        if (!CardShortcuts.o(foreground, that.foreground)) return false;
        if (!CardShortcuts.o(border, that.border)) return false;
        if (!CardShortcuts.o(accent, that.accent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0; fields hashing to 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810, so field order changes the result.
        int result = background != null ? background.hashCode() : 0;
        result = 31 * result + (foreground != null ? foreground.hashCode() : 0);
        result = 31 * result + (border != null ? border.hashCode() : 0);
        result = 31 * result + (accent != null ? accent.hashCode() : 0);
        return result;
    }
}
