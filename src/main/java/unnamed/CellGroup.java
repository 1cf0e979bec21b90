package unnamed;

import java.util.List;

public final class CellGroup extends CellRecordGroup {
    /**
     * The builder passes a Kotlin default mask last, not columns; a new group shows every column
     * until CellFormat.prepareGroup narrows it.
     */
    public CellGroup(String title, List rows, String note, boolean active, int defaults) {
        super(title, rows, note, active, CellFormat.COLUMN_ALL);
    }

    private CellGroup(CellRecordGroup group, int columns) {
        super(group.title, group.rows, group.note, group.active, columns);
    }

    public static CellGroup withColumns(CellRecordGroup group, int columns) {
        return new CellGroup(group, columns);
    }
}
