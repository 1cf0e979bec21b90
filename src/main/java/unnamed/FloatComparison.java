/*
 * Answers a yes/no question about a FloatPair each time it is asked, with kind choosing the
 * question. Kind 0 tests whether first is below second, and any other kind tests whether first is
 * above zero.
 */
package unnamed;

public final class FloatComparison implements ValueSupplier {
    public final FloatPair range;
    public final int kind;

    public FloatComparison(FloatPair range, int kind) {
        this.kind = kind;
        this.range = range;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        boolean z;
        switch (this.kind) {
            case 0:
                // Example: first 0.3 and second 0.5 give TRUE, and two equal values give FALSE.
                if (this.range.first.value() < this.range.second.value()) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // A NaN makes either comparison false, so it yields FALSE.
                if (this.range.first.value() > 0.0f) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
