package unnamed;

import android.graphics.Typeface;

/** A font family, backed by a platform typeface. */
public final class FontFamilies {
    public static final FontFamilies DEFAULT = new FontFamilies(Typeface.SANS_SERIF);
    public static final FontFamilies MONOSPACE = new FontFamilies(Typeface.MONOSPACE);

    public final Typeface typeface;

    public FontFamilies(Typeface typeface) {
        this.typeface = typeface;
    }
}
