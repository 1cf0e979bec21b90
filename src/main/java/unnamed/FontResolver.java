/*
 * Resolves a family and weight to a platform typeface; DEFAULT keeps only the default method,
 * which falls back to Typeface.DEFAULT and weight 400 on null.
 */
package unnamed;

import android.graphics.Typeface;

/** Turns a family and weight into a platform typeface. */
public interface FontResolver {
    FontResolver DEFAULT = new FontResolver() {
    };

    default Typeface resolve(FontFamilies family, FontWeight weight) {
        Typeface base = family != null ? family.typeface : Typeface.DEFAULT;
        int w = weight != null ? weight.weight : 400;
        // API 28 and later keep the exact weight; older APIs pick BOLD at 600 or more, so 500
        // gives NORMAL.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Typeface.create(base, w, false);
        }
        return Typeface.create(base, w >= 600 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
