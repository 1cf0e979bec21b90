package unnamed;

public final class LayoutBounds extends Bounds {
    public LayoutBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** Whether the rect has no area. */
    public boolean f() {
        return left >= right || top >= bottom;
    }
}
