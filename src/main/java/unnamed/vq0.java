package unnamed;

/** weight(weight, fill) as a WeightModifier. */
public final class vq0 extends WeightModifier {
    public vq0(float weight, boolean fill) {
        super(weight, fill);
    }
}
