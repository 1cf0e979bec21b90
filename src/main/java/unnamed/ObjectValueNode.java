package unnamed;

/**
 * Snapshot record for one value. create ignores snapshotId and copies value into a record for the current
 * snapshot's id.
 */
public final class ObjectValueNode extends SnapshotRecord {
    public Object value;

    public ObjectValueNode(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final SnapshotRecord create(long snapshotId) {
        return new ObjectValueNode(SnapshotKt.currentSnapshot().getId(), this.value);
    }

    @Override
    public final void assign(SnapshotRecord record) {
        this.value = ((ObjectValueNode) record).value;
    }
}
