/*
 * A FixedPadding built from start, top, end and bottom insets that adds no members of its own.
 */
package unnamed;

public final class Anchor extends FixedPadding {
    public Anchor(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
