/*
 * Applies a fill or stroke draw style to the TextPaint of the text it spans. A stroke style also
 * sets width, miter, join and cap, mapping small integer codes to Android enums.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeAppearanceSpan extends CharacterStyle implements UpdateAppearance {
    public final OutlineUtils style;

    @Override
    public final void updateDrawState(TextPaint paint) {
        // A null paint is left alone and nothing is applied.
        if (paint != null) {
            OutlineUtils fill = FillStyle.INSTANCE;
            OutlineUtils style = this.style;
            // FillStyle.INSTANCE means fill, and StrokeStyleBase means stroke. Any other style goes to
            // BranchErrors.noMatch.
            if (OutlineUtils.areEqual(style, fill)) {
                paint.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyleBase stroke) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke.A);
                paint.setStrokeMiter(stroke.B);
                int value = stroke.D;
                Paint.Join join;
                Paint.Join defaultJoin = Paint.Join.MITER;
                // Join code 1 gives ROUND and 2 gives BEVEL; 0 and any unknown code fall back to
                // MITER.
                if (value == 0) {
                    join = defaultJoin;
                } else if (value == 1) {
                    join = Paint.Join.ROUND;
                } else if (value == 2) {
                    join = Paint.Join.BEVEL;
                } else {
                    join = defaultJoin;
                }

                paint.setStrokeJoin(join);
                // Cap code 1 gives ROUND and 2 gives SQUARE; 0 and any unknown code fall back to
                // BUTT.
                value = stroke.C;
                Paint.Cap cap;
                Paint.Cap defaultCap = Paint.Cap.BUTT;
                if (value == 0) {
                    cap = defaultCap;
                } else if (value == 1) {
                    cap = Paint.Cap.ROUND;
                } else if (value == 2) {
                    cap = Paint.Cap.SQUARE;
                } else {
                    cap = defaultCap;
                }

                paint.setStrokeCap(cap);
                // Any path effect already on the paint is cleared, so stroked text is drawn as
                // plain lines.
                paint.setPathEffect(null);
            } else {
                BranchErrors.noMatch();
            }
        }
    }

    public StrokeAppearanceSpan(OutlineUtils style) {
        this.style = style;
    }
}
