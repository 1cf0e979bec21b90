package unnamed;

/**
 * A detail line of the cell table in its style: e(label, text, composer, changed). Kind 0 (expanded)
 * shows "label: text", kind 1 (compact) the text alone.
 */
public final class StyledContent implements QuadFunction {
    public final TextStyleWithDefaults style;
    public final int kind;

    public StyledContent(TextStyleWithDefaults style, int kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object label, Object text, Object composer, Object changed) {
        String value = text != null ? text.toString() : "-";
        String line = kind == 0 && label != null ? label + ": " + value : value;
        SampleRepositoryKt.text(line, ModifierCompanion.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, (ComposerBase) composer, 0, 0,
                65534);
        return UnitType.a;
    }
}
