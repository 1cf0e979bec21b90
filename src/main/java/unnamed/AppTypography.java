/*
 * Supplies the text style that labels use.
 */
package unnamed;

public interface AppTypography {
    TextStyleValue labelStyle();
}
