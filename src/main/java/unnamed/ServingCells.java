/*
 * An LteCarrierReport built from a primary carrier and carrier list.
 */
package unnamed;

import java.util.List;

public final class ServingCells extends LteCarrierReport {
    public ServingCells(CarrierInfo2 primary, List carriers) {
        super(primary, carriers);
    }
}
