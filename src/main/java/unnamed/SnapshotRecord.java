/*
 * Base of state records tagged with a snapshot id; subclasses supply create for a given id and
 * assign from another record.
 */
package unnamed;

/** A state record with create/assign. */
public abstract class SnapshotRecord extends ValueRecord {
    protected SnapshotRecord(long snapshotId) {
        super(snapshotId);
    }

    public abstract SnapshotRecord create(long snapshotId);

    public abstract void assign(SnapshotRecord record);
}
