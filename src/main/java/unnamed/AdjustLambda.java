package unnamed;

/**
 * Lazily the handle's anchor snapped to a boundary of the word at offset: the word's start or
 * end, whichever keeps the selection on the side of the other handle; a word running onto another
 * line is cut at the current line's bounds.
 */
public final class AdjustLambda implements kotlin.jvm.functions.Function0 {
    private final SelectableInfo info;
    private final int offset;
    private final int otherOffset;
    private final SelectionLayout layout;
    private final LazyValue currentLine;

    public AdjustLambda(SelectableInfo info, int offset, int otherOffset, SelectionLayout layout, LazyValue currentLine) {
        this.info = info;
        this.offset = offset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.currentLine = currentLine;
    }

    @Override
    public Object invoke() {
        TextLayout text = (TextLayout) info.textLayout;
        int line = ((Number) currentLine.getValue()).intValue();
        int lastLine = Math.max(0, text.paragraphs.getLineCount() - 1);
        int boundedLine = Math.min(line, lastLine);
        long word = text.wordRange(offset);
        int wordStart = (int) (word >> 32);
        int wordEnd = (int) word;
        int start = text.paragraphs.lineIndexOf(wordStart) == line ? wordStart : text.layout.getLineStart(boundedLine);
        int end = text.paragraphs.lineIndexOf(wordEnd) == line ? wordEnd : text.layout.getLineEnd(boundedLine);
        if (start == otherOffset) {
            return info.anchorAt(end);
        }
        if (end == otherOffset) {
            return info.anchorAt(start);
        }
        int threshold = (start + end) / 2;
        boolean crossed = layout.crossStatus() == CrossStatus.CROSSED;
        int snapped = layout.isStartHandle ^ crossed ? (offset <= threshold ? start : end) : (offset >= threshold ? end : start);
        return info.anchorAt(snapped);
    }
}
