/*
 * A BoundsRect that can be shifted by a packed pair of float offsets.
 */
package unnamed;

public class Bounds extends BoundsRect {
    public Bounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** Moved by a packed offset. */
    public Bounds translate(long offset) {
        // dx shifts left and right, and dy shifts top and bottom, so the width and height stay the
        // same.
        float dx = PackedFloats.unpackFirst(offset);
        float dy = PackedFloats.unpackSecond(offset);
        return new Bounds(left + dx, top + dy, right + dx, bottom + dy);
    }
}
