package unnamed;

import java.util.Locale;

/** One metric cell of the cell table, width wide: the kind-th metric of a CellEntry (see CellEntry.metric). */
public final class MetricRowContent implements TriFunction {
    public final float width;
    public final TextStyleWithDefaults style;
    public final int kind;

    public MetricRowContent(float width, TextStyleWithDefaults style, int kind) {
        this.width = width;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry, Object composer, Object changed) {
        Double value = ((CellEntry) entry).metric(kind);
        String text;
        if (value == null) {
            text = "-";
        } else if (kind <= 1) {
            // RBs and MCS are counts.
            text = String.valueOf(Math.round(value));
        } else {
            text = String.format(Locale.US, "%.1f", value);
        }
        SampleRepositoryKt.text(text, Modifiers.width(ModifierCompanion.a, width), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                style, (ComposerBase) composer, 0, 0, 65534);
        return UnitType.a;
    }
}
