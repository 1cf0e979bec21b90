package unnamed;

import java.util.regex.Matcher;

/** Rect rounding and whole-input regex matching. */
public final class RectAndRegexHelpers {
    private RectAndRegexHelpers() {
    }

    /** The rect rounded to whole pixels. */
    public static PixelRect I(BoundsRect rect) {
        return new PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /** The match of the whole input from index from, or null. */
    public static RegexMatch v(Matcher matcher, int from, CharSequence input) {
        if (!matcher.region(from, input.length()).matches()) {
            return null;
        }
        return new RegexMatch(matcher, input, null);
    }
}
