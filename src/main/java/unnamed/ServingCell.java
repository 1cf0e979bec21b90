package unnamed;

import java.util.List;

/**
 * A serving-cell card: title, radio, detail rows, signal metrics, NR cell identity (null if none)
 * and extra rows (bearers and the like).
 */
public class ServingCell extends DataRecord {
    public final String title;
    public final RadioType rat;
    public final List fields;
    public final List measurements;
    public final Long nci;
    public final List extraFields;

    public ServingCell(String title, RadioType rat, List fields, List measurements, Long nci, List extraFields) {
        this.title = title;
        this.rat = rat;
        this.fields = fields;
        this.measurements = measurements;
        this.nci = nci;
        this.extraFields = extraFields;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{title, rat, fields, measurements, nci, extraFields};
    }
}
