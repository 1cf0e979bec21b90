package unnamed;

/** A colour filter applied when drawing an image. */
public class ColorTint {
    public final android.graphics.ColorFilter filter;

    public ColorTint(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }

    /** Tints with a colour in SRC_IN mode. */
    public static ColorTint tint(long color) {
        return new ColorTint(new android.graphics.PorterDuffColorFilter(ColorValue.toArgb(color), android.graphics.PorterDuff.Mode.SRC_IN));
    }
}
