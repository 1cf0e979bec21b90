/*
 * Holds the shared default menu shape, a RoundedCornerShape built with 4.0f.
 */
package unnamed;

public final class MenuShapes {
    public static final RoundedCornerShape DEFAULT = new RoundedCornerShape(4.0f);

    private MenuShapes() {
    }
}
