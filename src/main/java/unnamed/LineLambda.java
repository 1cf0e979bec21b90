package unnamed;

/** Lazily the line of the selectable's text that holds offset. */
public final class LineLambda implements kotlin.jvm.functions.Function0 {
    private final SelectableInfo info;
    private final int offset;

    public LineLambda(SelectableInfo info, int offset) {
        this.info = info;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        return ((TextLayout) info.textLayout).paragraphs.lineIndexOf(offset);
    }
}
