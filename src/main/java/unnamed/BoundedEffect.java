package unnamed;

public final class BoundedEffect implements EffectSpec {
    public final float scale;
    public final float threshold;
    public final Object styleKey;

    public BoundedEffect(float f, float f2, Object obj) {
        this.scale = f;
        this.threshold = f2;
        this.styleKey = obj;
    }

    @Override
    public final VectorizedEffect vectorize(VectorConverter converter) {
        Object obj = this.styleKey;
        // A null styleKey becomes a null vector without calling the converter.
        return new BoundedVectorEffect(this.scale, this.threshold, (ValueVector) (obj == null ? null : converter.toVector.invoke(obj)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Floats are compared with ==, so 0.0f equals -0.0f here, and a NaN field never equals
        // anything.
        return (obj instanceof BoundedEffect) && ((BoundedEffect) obj).scale == this.scale && ((BoundedEffect) obj).threshold == this.threshold && ScopeActiveKt.areEqual(((BoundedEffect) obj).styleKey, this.styleKey);
    }

    @Override
    public final int hashCode() {
        Object obj = this.styleKey;
        return Float.hashCode(this.threshold) + Formatter.hashFloat(this.scale, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }

    /**
     * Uses scale 1.0 and threshold 1500.0.
     */
    public BoundedEffect(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
