/*
 * Wraps an alignment code and maps codes to Android Layout alignments, swapping left and right in
 * right-to-left text.
 */
package unnamed;

import android.text.Layout;

/** Text alignment: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
public class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }

    /**
     * For example, toLayout(1, true) gives ALIGN_OPPOSITE; codes 4 and 5 and any unknown code fall
     * to ALIGN_NORMAL, so justify is laid out like start.
     */
    public static Layout.Alignment toLayout(int align, boolean rtl) {
        switch (align) {
            case 1: return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case 2: return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            case 3: return Layout.Alignment.ALIGN_CENTER;
            case 6: return Layout.Alignment.ALIGN_OPPOSITE;
            default: return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash rest on the code alone, so two instances with the same code match.
        return o instanceof TextAlignValue && ((TextAlignValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
