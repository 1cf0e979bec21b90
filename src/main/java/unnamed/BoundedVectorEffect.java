package unnamed;

/** Spring over ValueVectors: damping ratio, stiffness and the visibility threshold (null: none). */
public final class BoundedVectorEffect implements VectorizedEffect {
    public final float dampingRatio;
    public final float stiffness;
    public final ValueVector threshold;

    public BoundedVectorEffect(float dampingRatio, float stiffness, ValueVector threshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = threshold;
    }
}
