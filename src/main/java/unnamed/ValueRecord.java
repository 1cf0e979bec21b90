package unnamed;

/** A record of a state object's value in one snapshot. */
public abstract class ValueRecord {
    public final long snapshotId;

    protected ValueRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
