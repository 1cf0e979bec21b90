/*
 * Holds the top arrangement and a padding shortcut that passes all its arguments unchanged to
 * Modifiers.symmetric.
 */
package unnamed;

public final class Layouts {
    public static final Arrangement top = Arrangement.Top;

    private Layouts() {
    }

    /** padding(horizontal, vertical) with a default mask. */
    public static UiModifier padding(UiModifier m, float horizontal, float vertical, int mask) {
        return Modifiers.symmetric(m, horizontal, vertical, mask);
    }
}
