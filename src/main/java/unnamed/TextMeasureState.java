package unnamed;

public final class TextMeasureState extends TextMeasure {
    public TextMeasureState(FontResolver resolver, v10 density, LayoutDirection direction) {
        super(resolver, density, direction);
    }
}
