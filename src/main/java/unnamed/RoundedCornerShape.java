/*
 * A CornerShape built from corner sizes. The dp forms wrap each value in FixedCornerSize, and both
 * single-size forms share one corner object across all four positions, in topStart, topEnd,
 * bottomEnd, bottomStart order.
 */
package unnamed;

public final class RoundedCornerShape extends CornerShape {
    /** All four corners of the same size in dp. */
    public RoundedCornerShape(float dp) {
        this(new FixedCornerSize(dp));
    }

    public RoundedCornerShape(CornerDimension corner) {
        super(corner, corner, corner, corner);
    }

    public RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        super(new FixedCornerSize(topStart), new FixedCornerSize(topEnd), new FixedCornerSize(bottomEnd), new FixedCornerSize(bottomStart));
    }
}
