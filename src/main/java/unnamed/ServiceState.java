package unnamed;

import java.util.Map;

/**
 * Decoded serving system information (NAS 0x004D): per-radio status and system info, and the NR
 * serving cell's PLMN, PCI, ARFCN, SCS (kHz), TAC and cell identity where reported.
 */
public class ServiceState extends DataRecord {
    public final Map statuses;
    public final Map radioStates;
    public final PlmnId operator;
    public final Integer nrPci;
    public final Long nrArfcn;
    public final Integer nrScs;
    public final Integer nrTac;
    public final Long nrCellId;
    public final Boolean firstFlag;
    public final Boolean secondFlag;

    public ServiceState(Map statuses, Map radioStates, PlmnId operator, Integer nrPci, Long nrArfcn, Integer nrScs,
            Integer nrTac, Long nrCellId, Boolean firstFlag, Boolean secondFlag) {
        this.statuses = statuses;
        this.radioStates = radioStates;
        this.operator = operator;
        this.nrPci = nrPci;
        this.nrArfcn = nrArfcn;
        this.nrScs = nrScs;
        this.nrTac = nrTac;
        this.nrCellId = nrCellId;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /** True when the radio has full service (status 2, "available"). */
    public final boolean hasRadio(RadioType radio) {
        ServiceStatus status = (ServiceStatus) statuses.get(radio);
        return status != null && status.state == 2;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{statuses, radioStates, operator, nrPci, nrArfcn, nrScs, nrTac, nrCellId, firstFlag, secondFlag};
    }
}
