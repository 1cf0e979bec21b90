package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One SIM's LTE lock configuration as the daemon reports it (section "lte_lock"): the EARFCN-only
 * lock with its band (null when none) and the locked LTE cells. Also reached as EarfcnInfo.
 */
public class SimConfig extends DataRecord {
    public final Integer earfcn;
    public final Integer band;
    public final List<SimNetworkInfo.Cell> lockedCells;

    public SimConfig() {
        this(null, null, Collections.emptyList());
    }

    public SimConfig(Integer earfcn, Integer band, List<SimNetworkInfo.Cell> lockedCells) {
        this.earfcn = earfcn;
        this.band = band;
        this.lockedCells = lockedCells;
    }

    public final boolean isEarfcnLocked() {
        return earfcn != null;
    }

    @Override
    protected Object[] values() {
        return new Object[]{earfcn, band, lockedCells};
    }
}
