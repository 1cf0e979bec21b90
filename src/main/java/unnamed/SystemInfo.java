/*
 * A final ServiceState that passes all ten constructor arguments, in order and unchanged, to its
 * superclass.
 */
package unnamed;

import java.util.Map;

public final class SystemInfo extends ServiceState {
    public SystemInfo(Map statuses, Map radioStates, PlmnId operator, Integer nrPci, Long nrArfcn, Integer nrScs,
            Integer nrTac, Long nrCellId, Boolean firstFlag, Boolean secondFlag) {
        super(statuses, radioStates, operator, nrPci, nrArfcn, nrScs, nrTac, nrCellId, firstFlag, secondFlag);
    }
}
