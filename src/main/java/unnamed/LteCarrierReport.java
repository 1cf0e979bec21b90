package unnamed;

import java.util.List;

/** LTE carrier aggregation: the primary cell (null if not reported) and the secondary cells. */
public class LteCarrierReport extends DataRecord {
    public final CarrierInfo2 primary;
    public final List carriers;

    public LteCarrierReport(CarrierInfo2 primary, List carriers) {
        this.primary = primary;
        this.carriers = carriers;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{primary, carriers};
    }
}
