/*
 * A TypographySet with nothing added; defaults() returns one, and the constructor passes the
 * fourteen styles through in the same a..n order.
 */
package unnamed;

public final class TypographyStyles extends TypographySet {
    public TypographyStyles(TextStyleSpec a, TextStyleSpec b, TextStyleSpec c, TextStyleSpec d, TextStyleSpec e, TextStyleSpec f, TextStyleSpec g, TextStyleSpec h, TextStyleSpec i, TextStyleSpec j, TextStyleSpec k, TextStyleSpec l, TextStyleSpec m, TextStyleSpec n) {
        super(a, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }
}
