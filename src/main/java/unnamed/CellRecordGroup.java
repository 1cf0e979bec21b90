package unnamed;

import java.util.List;

/**
 * A group of carrier rows (carrier aggregation, NR aggregation, ENDC): title, rows, an optional
 * note, whether its rows carry measured data, and the columns (CellFormat.COLUMN_*) that any row
 * fills.
 */
public class CellRecordGroup extends DataRecord {
    public final String title;
    public final List rows;
    public final String note;
    public final boolean active;
    public final int columns;

    public CellRecordGroup(String title, List rows, String note, boolean active, int columns) {
        this.title = title;
        this.rows = rows;
        this.note = note;
        this.active = active;
        this.columns = columns;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{title, rows, note, active, columns};
    }
}
