package unnamed;

import java.util.List;

/**
 * The result of one poll of a SIM: slot, time (ms), round time (ms), network mode and its label,
 * operator, roaming, RRC state rows, serving-cell cards, carrier groups, the ENDC group, neighbours,
 * receive-chain entries, lockable cells and the keys that could not be decoded.
 */
public final class CellularStatus extends DataRecord {
    public final int sim;
    public final long time;
    public final long timestamp;
    public final int roundMs;
    public final NetworkMode mode;
    public final String label;
    public final PlmnId plmn;
    public final Boolean roaming;
    public final List rrcStates;
    public final List cells;
    public final List groups;
    public final CellGroup endc;
    public final List neighbors;
    public final List antennas;
    public final List lockable;
    public final List failed;

    public CellularStatus(int sim, long time, int roundMs, NetworkMode mode, String label, NetworkOperator operator,
            Boolean roaming, List rrcStates, List cells, List groups, CellGroup endc, List neighbors, List antennas,
            List lockable, List failed) {
        this.sim = sim;
        this.time = time;
        this.timestamp = time;
        this.roundMs = roundMs;
        this.mode = mode;
        this.label = label;
        this.plmn = (PlmnId) operator;
        this.roaming = roaming;
        this.rrcStates = rrcStates;
        this.cells = cells;
        this.groups = groups;
        this.endc = endc;
        this.neighbors = neighbors;
        this.antennas = antennas;
        this.lockable = lockable;
        this.failed = failed;
    }

    @Override
    protected Object[] values() {
        return new Object[]{sim, time, roundMs, mode, label, plmn, roaming, rrcStates, cells, groups, endc, neighbors,
                antennas, lockable, failed};
    }
}
