/*
 * Pairs one EARFCN with the cells measured on it. values hands both to DataRecord in that order,
 * and is final, so subclasses cannot change which values count.
 */
package unnamed;

import java.util.ArrayList;

/** Measured cells of one LTE inter-frequency. */
public class LteFrequencyNeighbours extends DataRecord {
    public final long earfcn;
    public final ArrayList cells;

    public LteFrequencyNeighbours(long earfcn, ArrayList cells) {
        this.earfcn = earfcn;
        this.cells = cells;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{earfcn, cells};
    }
}
