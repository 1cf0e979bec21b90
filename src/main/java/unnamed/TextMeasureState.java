/*
 * Only passes the font resolver, density and direction to TextMeasure, unchanged.
 */
package unnamed;

public final class TextMeasureState extends TextMeasure {
    public TextMeasureState(FontResolver resolver, Density density, LayoutDirection direction) {
        super(resolver, density, direction);
    }
}
