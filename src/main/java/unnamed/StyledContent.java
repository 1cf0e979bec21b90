package unnamed;

/**
 * A detail line of the cell table in its style: e(label, text, composer, changed). Kind 0 (expanded)
 * shows "label: text", kind 1 (compact) the text alone.
 */
public final class StyledContent implements qe0 {
    public final oa2 style;
    public final int kind;

    public StyledContent(oa2 style, int kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final Object e(Object label, Object text, Object composer, Object changed) {
        String value = text != null ? text.toString() : "-";
        String line = kind == 0 && label != null ? label + ": " + value : value;
        SampleRepositoryKt.text(line, d31.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, (ff) composer, 0, 0,
                65534);
        return ce2.a;
    }
}
