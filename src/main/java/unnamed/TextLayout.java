package unnamed;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

import java.text.BreakIterator;

/** Laid-out text: c packs the size (width high, height low, px), paragraphs answers line lookups. */
public final class TextLayout implements LayoutResult {
    public final String text;
    public final TextStyleSpec style;
    public final StaticLayout layout;
    public final long c;
    public final Paragraphs paragraphs;

    public static final class Paragraphs {
        private final Layout layout;

        Paragraphs(Layout layout) {
            this.layout = layout;
        }

        public int lineIndexOf(int offset) {
            return layout.getLineForOffset(offset);
        }

        public int getLineCount() {
            return layout.getLineCount();
        }
    }

    public TextLayout(String text, TextStyleSpec style, StaticLayout layout, int width, int height) {
        this.text = text;
        this.style = style;
        this.layout = layout;
        this.c = ((long) width << 32) | (height & 0xFFFFFFFFL);
        this.paragraphs = new Paragraphs(layout);
    }

    public int getWidth() {
        return (int) (c >> 32);
    }

    public int getHeight() {
        return (int) c;
    }

    /** The direction of the paragraph at an offset. */
    public ResolvedDirection directionAt(int offset) {
        int line = layout.getLineForOffset(Math.max(0, Math.min(offset, text.length())));
        return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    /** The word around an offset as (start << 32 | end). */
    public long wordRange(int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int o = Math.max(0, Math.min(offset, text.length()));
        int start = words.isBoundary(o) ? o : words.preceding(o);
        int end = words.following(Math.max(start, o == text.length() ? o - 1 : o));
        if (start == BreakIterator.DONE) start = 0;
        if (end == BreakIterator.DONE) end = text.length();
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** Draws at (x, y), shifting lines for a box wider than the layout is not needed: width is the layout's. */
    public void draw(Canvas canvas, float x, float y) {
        int save = canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }
}
