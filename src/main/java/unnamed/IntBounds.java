/*
 * Four int edges, handed unchanged to the PixelRect constructor.
 */
package unnamed;

public final class IntBounds extends PixelRect {
    public IntBounds(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
