/*
 * Measures and draws its own text range with the given paint, so the covered characters show as
 * ordinary text at the baseline. The stored length is kept but not read here.
 */
package unnamed;

import android.text.style.ReplacementSpan;

/** A span marking an emoji drawn from the emoji font (length chars). */
public final class EmojiTextSpan extends ReplacementSpan {
    public final int length;

    public EmojiTextSpan(int length) {
        this.length = length;
    }

    @Override
    public int getSize(android.graphics.Paint paint, CharSequence text, int start, int end, android.graphics.Paint.FontMetricsInt fm) {
        // Rounds up so the reserved width never falls short of the drawn glyphs; fm is left
        // untouched.
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            android.graphics.Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
