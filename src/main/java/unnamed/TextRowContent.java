package unnamed;

/** One text cell of the cell table: the kind-th value of a CellEntry (see CellEntry.text), "-" when unknown. */
public final class TextRowContent implements TriFunction {
    public final TextStyleWithDefaults style;
    public final int kind;

    public TextRowContent(TextStyleWithDefaults style, int kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry, Object composer, Object changed) {
        String value = ((CellEntry) entry).text(kind);
        SampleRepositoryKt.text(value != null ? value : "-", ModifierCompanion.a, 0L, 0L, kind == 0 ? FontWeight.SemiBold : null,
                0L, null, 0L, 0, false, 0, 0, style, (ComposerBase) composer, 0, 0, kind == 0 ? 65470 : 65534);
        return UnitType.a;
    }
}
