package unnamed;

/** A colour space seen through its transfer curves and component range. */
public class ColorCurveSpace {
    public final DoubleTransform encode;
    public final DoubleTransform decode;
    public final float min;
    public final float max;

    public ColorCurveSpace(DoubleTransform encode, DoubleTransform decode, float min, float max) {
        this.encode = encode;
        this.decode = decode;
        this.min = min;
        this.max = max;
    }
}
