/*
 * Maps a double through a ColorCurveSpace. Mode 0 applies encode and then clamps the result to
 * [min, max]; any other mode clamps the input first and then applies decode.
 */
package unnamed;

public final class PiecewiseFunction implements DoubleTransform {

    public final int mode;
    public final ColorCurveSpace curve;

    public PiecewiseFunction(ColorCurveSpace curve, int mode) {
        this.mode = mode;
        this.curve = curve;
    }

    @Override
    public final double transform(double value) {
        int mode = this.mode;
        ColorCurveSpace curve = this.curve;
        switch (mode) {
            case 0:
                // With min 0 and max 1, an encode result of 1.2 becomes 1.
                return GeometryUtils.clamp(curve.encode.transform(value), curve.min, curve.max);
            default:
                return curve.decode.transform(GeometryUtils.clamp(value, curve.min, curve.max));
        }
    }
}
