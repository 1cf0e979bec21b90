package unnamed;

import android.graphics.RectF;

/** A text field's layout: a holds the layout (a.a the params it was made with), b(offset) a character's box. */
public final class TextLayoutData {
    /** The layout with the parameters it was measured with. */
    public static final class Measured {
        public final TextMeasureParams a;
        public final TextLayout layout;

        public Measured(TextMeasureParams params, TextLayout layout) {
            this.a = params;
            this.layout = layout;
        }
    }

    public final Measured a;

    public TextLayoutData(Measured measured) {
        this.a = measured;
    }

    /** The box of the character at offset, px. */
    public FloatBounds b(int offset) {
        android.text.Layout layout = a.layout.layout;
        int line = layout.getLineForOffset(offset);
        float left = layout.getPrimaryHorizontal(offset);
        float right = offset + 1 <= a.a.f.length() ? layout.getPrimaryHorizontal(offset + 1) : left;
        if (right < left) {
            float t = left;
            left = right;
            right = t;
        }
        return new FloatBounds(left, layout.getLineTop(line), right, layout.getLineBottom(line));
    }
}
