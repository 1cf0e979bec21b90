package unnamed;

/** Fully rounded ends: every corner is half the smaller side. */
public final class CircleShape extends CornerShape {
    public static final CornerDimension HALF = (size, density) -> SizeMath.minDimension(size) / 2f;
    public static final CircleShape INSTANCE = new CircleShape();

    private CircleShape() {
        super(HALF, HALF, HALF, HALF);
    }
}
