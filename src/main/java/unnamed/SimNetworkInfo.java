package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One SIM's NR cell locks as the daemon reports them (section "nr_lock"); empty when none are
 * set. Also reached as PciInfo and NetworkList.
 */
public class SimNetworkInfo extends DataRecord {
    public final List<Cell> lockedCells;

    public SimNetworkInfo() {
        this(Collections.emptyList());
    }

    public SimNetworkInfo(List<Cell> lockedCells) {
        this.lockedCells = lockedCells;
    }

    @Override
    protected Object[] values() {
        return new Object[]{lockedCells};
    }

    /** A locked cell: PCI on a channel (EARFCN or NR-ARFCN), with band and SCS (kHz) for NR. */
    public static final class Cell extends DataRecord {
        public final int pci;
        public final long arfcn;
        public final Integer band;
        public final Integer scs;

        public Cell(int pci, long arfcn, Integer band, Integer scs) {
            this.pci = pci;
            this.arfcn = arfcn;
            this.band = band;
            this.scs = scs;
        }

        @Override
        protected Object[] values() {
            return new Object[]{pci, arfcn, band, scs};
        }
    }
}
