package unnamed;

import java.util.List;

/** MainActivity.getPciInfo's name for {@link SimNetworkInfo}. */
public final class PciInfo extends SimNetworkInfo {
    public PciInfo(List<Cell> lockedCells) {
        super(lockedCells);
    }
}
