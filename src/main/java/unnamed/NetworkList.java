package unnamed;

import java.util.List;

/** loadStepAction's name for {@link SimNetworkInfo}. */
public final class NetworkList extends SimNetworkInfo {
    public NetworkList(List<Cell> lockedCells) {
        super(lockedCells);
    }
}
