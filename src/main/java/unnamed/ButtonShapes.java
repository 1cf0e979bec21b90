/*
 * Holds one shared RoundedCornerShape, built with 16.0f, for buttons.
 */
package unnamed;

public final class ButtonShapes {
    public static final RoundedCornerShape ROUNDED = new RoundedCornerShape(16.0f);

    private ButtonShapes() {
    }
}
