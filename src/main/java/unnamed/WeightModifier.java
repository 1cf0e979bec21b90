/*
 * Row or column child data holding a weight and a fill flag.
 */
package unnamed;

/** RowScope/ColumnScope weight(weight, fill). */
public class WeightModifier extends ChildDataElement {
    public WeightModifier(float weight, boolean fill) {
        super(0, weight, fill, null);
        // Written as a negated comparison so NaN is rejected along with zero and negatives.
        if (!(weight > 0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
    }
}
