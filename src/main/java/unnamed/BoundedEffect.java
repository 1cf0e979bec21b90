/*
 * Describes an effect by a scale, a threshold and an optional style key, and turns it into a
 * BoundedVectorEffect through a VectorConverter, with value-based equality and hashing.
 */
package unnamed;

public final class BoundedEffect implements EffectSpec {
    public final float scale;
    public final float threshold;
    public final Object styleKey;

    public BoundedEffect(float scale, float threshold, Object styleKey) {
        this.scale = scale;
        this.threshold = threshold;
        this.styleKey = styleKey;
    }

    @Override
    public final VectorizedEffect vectorize(VectorConverter converter) {
        Object key = this.styleKey;
        // A null style key stays null; any other key goes through converter.toVector, and the
        // result is cast to ValueVector.
        return new BoundedVectorEffect(this.scale, this.threshold, (ValueVector) (key == null ? null : converter.toVector.invoke(key)));
    }

    @Override
    public final boolean equals(Object obj) {
        // The floats are compared with ==, so a NaN scale or threshold never equals anything,
        // including the same instance.
        return (obj instanceof BoundedEffect) && ((BoundedEffect) obj).scale == this.scale && ((BoundedEffect) obj).threshold == this.threshold && ScopeActiveKt.areEqual(((BoundedEffect) obj).styleKey, this.styleKey);
    }

    @Override
    public final int hashCode() {
        Object key = this.styleKey;
        return Float.hashCode(this.threshold) + Formatter.hashFloat(this.scale, (key != null ? key.hashCode() : 0) * 31, 31);
    }

    public BoundedEffect(Object styleKey) {
        // Uses the defaults scale 1.0 and threshold 1500.0.
        this(1.0f, 1500.0f, styleKey);
    }
}
