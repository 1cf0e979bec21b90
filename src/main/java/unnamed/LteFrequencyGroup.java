/*
 * An LteFrequencyNeighbours subtype taking the same EARFCN and cells, adding nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class LteFrequencyGroup extends LteFrequencyNeighbours {
    public LteFrequencyGroup(long earfcn, ArrayList cells) {
        super(earfcn, cells);
    }
}
