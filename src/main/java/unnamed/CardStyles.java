/*
 * Builds a card colour set from an optional container colour, leaving the content colour
 * unspecified.
 */
package unnamed;

public final class CardStyles {
    private CardStyles() {
    }

    /** colors(containerColor, composer, mask): mask bit 0 takes the theme's surface. */
    public static CardColorSet colors(long containerColor, ComposerBase composer, int mask) {
        // The given colour is used only when mask bit 0 is clear and TextStyleSpec.colorSet
        // accepts it; otherwise the theme's surface colour is read from the composition local.
        long container = (mask & 1) == 0 && TextStyleSpec.colorSet(containerColor) ? containerColor
                : ((AppColors) composer.j(CompositionLocals.colors)).surface();
        return new CardColorSet(container, ColorValue.UNSPECIFIED);
    }
}
