package unnamed;

/** A rectangle under one-letter names: a left, b top, c right, d bottom; d() packs the top-left. */
public final class FloatBounds extends Bounds {

    public FloatBounds(float a, float b, float c, float d) {
        super(a, b, c, d);
    }

    public long d() {
        return PackedFloats.pack(left, top);
    }
}
