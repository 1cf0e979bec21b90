package unnamed;

/** A rectangle under one-letter names: a left, b top, c right, d bottom; d() packs the top-left. */
public final class FloatBounds extends Bounds {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public FloatBounds(float a, float b, float c, float d) {
        super(a, b, c, d);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public long d() {
        return PackedFloats.pack(a, b);
    }
}
