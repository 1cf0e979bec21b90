package unnamed;

/** The name RangeTable uses for its EarfcnRange rows. */
public final class RateRange extends EarfcnRange {
    public RateRange(int band, int low, int high, Double dlBase, Double ulBase) {
        super(band, low, high, dlBase, ulBase);
    }
}
