package unnamed;

import android.text.Layout;

/** A text field's laid-out text, with the offset of the text inside the field (decoration) box. */
public final class TextFieldLayout {
    public final TextLayout textLayout;
    /** Where the text starts inside the decoration box (packed floats). */
    public final long innerOffset;

    public TextFieldLayout(TextLayout textLayout, long innerOffset) {
        this.textLayout = textLayout;
        this.innerOffset = innerOffset;
    }

    /** A decoration-box position in the text's own coordinates. */
    public long e(long position) {
        return TimeSpanMath.minus(position, innerOffset);
    }

    /** The text offset nearest to position (text coordinates), kept inside the laid-out lines when coerce is set. */
    public int b(long position, boolean coerce) {
        Layout layout = textLayout.layout;
        float y = TimeSpanMath.y(position);
        if (coerce) {
            y = Math.max(0f, Math.min(y, layout.getHeight() - 1));
        }
        return layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), TimeSpanMath.x(position));
    }

    /** The bottom of the cursor before offset, in decoration-box coordinates. */
    public long positionOf(int offset) {
        Layout layout = textLayout.layout;
        int line = layout.getLineForOffset(offset);
        return TimeSpanMath.plus(TimeSpanMath.pack(layout.getPrimaryHorizontal(offset), layout.getLineBottom(line)), innerOffset);
    }
}
