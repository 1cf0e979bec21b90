/*
 * Forwards card composition to Cards.card unchanged and offers an equality check that accepts
 * null.
 */
package unnamed;

public final class CardShortcuts {
    private CardShortcuts() {
    }

    /** Card(modifier, colors, content, composer, changed, mask). */
    public static void d(UiModifier modifier, CardColorSet colors, Object content, ComposerBase composer, int changed, int mask) {
        Cards.card(modifier, colors, content, composer, changed, mask);
    }

    /**
     * Two nulls count as equal; a null a with a non-null b is unequal, otherwise a's equals
     * decides.
     */
    public static boolean o(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
