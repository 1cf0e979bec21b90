/*
 * A record of one radio's roaming and forbidden flags, area codes, cell id and operator, in which
 * any field may be null.
 */
package unnamed;

/** System information of one radio; absent fields are null. */
public class RadioServiceState extends DataRecord {
    public final Boolean roaming;
    public final Boolean forbidden;
    public final Integer lac;
    public final Long cellId;
    public final PlmnId operator;
    public final Integer tac;

    public RadioServiceState(Boolean roaming, Boolean forbidden, Integer lac, Long cellId, PlmnId operator, Integer tac) {
        this.roaming = roaming;
        this.forbidden = forbidden;
        this.lac = lac;
        this.cellId = cellId;
        this.operator = operator;
        this.tac = tac;
    }

    /**
     * Being final, this keeps the six fields, in constructor order, as the record's values for
     * every subclass.
     */
    @Override
    protected final Object[] values() {
        return new Object[]{roaming, forbidden, lac, cellId, operator, tac};
    }
}
