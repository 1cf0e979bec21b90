/*
 * A final ServingCell that hands every constructor argument unchanged to its superclass.
 */
package unnamed;

import java.util.List;

public final class CellInfo extends ServingCell {
    public CellInfo(String title, RadioType rat, List fields, List measurements, Long nci, List extraFields) {
        super(title, rat, fields, measurements, nci, extraFields);
    }
}
