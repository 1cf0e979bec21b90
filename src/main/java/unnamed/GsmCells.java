/*
 * Pairs a serving GSM cell with its raw neighbour list; values is final, so subclasses such as
 * GsmCellInfo keep only these two entries.
 */
package unnamed;

import java.util.ArrayList;

/** The GSM serving cell and its neighbours. */
public class GsmCells extends DataRecord {
    public final GsmCell serving;
    public final ArrayList neighbours;

    public GsmCells(GsmCell serving, ArrayList neighbours) {
        this.serving = serving;
        this.neighbours = neighbours;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{serving, neighbours};
    }
}
