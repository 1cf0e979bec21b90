/*
 * Adds no behaviour to SimConfig and passes the earfcn, band and locked cells through unchanged.
 */
package unnamed;

import java.util.List;

/** MainActivity.getEarfcnInfo's name for {@link SimConfig}. */
public final class EarfcnInfo extends SimConfig {
    public EarfcnInfo(Integer earfcn, Integer band, List<SimNetworkInfo.Cell> lockedCells) {
        super(earfcn, band, lockedCells);
    }
}
