/*
 * Pairs a packed container and content colour for a card, compared and hashed by both values.
 */
package unnamed;

/** Card colours: container and content (ColorValue.UNSPECIFIED: the theme's). */
public final class CardColorSet {
    public final long containerColor;
    public final long contentColor;

    public CardColorSet(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CardColorSet && ((CardColorSet) o).containerColor == containerColor && ((CardColorSet) o).contentColor == contentColor;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 times the container's plus the content's, consistent with
        // equals on the same two fields.
        return Long.hashCode(containerColor) * 31 + Long.hashCode(contentColor);
    }
}
