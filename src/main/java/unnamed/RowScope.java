package unnamed;

/** The Row scope: weight and per-child vertical alignment. */
public final class RowScope {
    public static final RowScope a = new RowScope();

    private RowScope() {
    }

    /** weight(weight) of a child in a row (fill = true). */
    public static UiModifier a(RowScope scope, UiModifier modifier, float weight) {
        return modifier.then(new WeightModifier(weight, true));
    }

    public UiModifier weight(UiModifier modifier, float weight, boolean fill) {
        return modifier.then(new WeightModifier(weight, fill));
    }

    public UiModifier align(UiModifier modifier, VerticalAlignment alignment) {
        return modifier.then(new ChildDataElement(3, 0f, false, alignment));
    }
}
