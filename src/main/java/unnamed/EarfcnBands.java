package unnamed;

/** LTE band of an EARFCN, for the EARFCN-only lock. */
public abstract class EarfcnBands {
    public static Integer bandOf(int earfcn) {
        return RangeTable.findIdForValue(earfcn);
    }
}
