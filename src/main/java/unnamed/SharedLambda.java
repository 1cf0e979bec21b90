package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lazy loaders of the cell details. Kind 22 maps KeyValuePair(EARFCN, PCI) to the LTE
 * measurement of every cell in the decoded cell-location report: the serving cell's own list
 * on its EARFCN, then each inter-frequency list on its EARFCN.
 */
public final class SharedLambda implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public SharedLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Map byCell = new LinkedHashMap();
        RadioCells cells = ((CellDetailsBuilder) owner).radioInfo;
        if (cells == null) {
            return byCell;
        }
        LteServingCell serving = cells.lte;
        if (serving != null) {
            for (Object item : serving.neighbours) {
                LteMeasurement cell = (LteMeasurement) item;
                byCell.put(new KeyValuePair(serving.earfcn, cell.pci), cell);
            }
        }
        for (Object group : cells.lteNeighbours) {
            LteFrequencyNeighbours frequency = (LteFrequencyNeighbours) group;
            for (Object item : frequency.cells) {
                LteMeasurement cell = (LteMeasurement) item;
                byCell.putIfAbsent(new KeyValuePair(frequency.earfcn, cell.pci), cell);
            }
        }
        return byCell;
    }
}
