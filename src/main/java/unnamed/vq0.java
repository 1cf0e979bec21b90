package unnamed;

/** weight(weight, fill) under its compiled name. */
public final class vq0 extends WeightModifier {
    public vq0(float weight, boolean fill) {
        super(weight, fill);
    }
}
