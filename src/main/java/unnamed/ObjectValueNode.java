package unnamed;

/**
 * Snapshot record for one value. create ignores j and copies value into a record for the current
 * snapshot's id.
 */
public final class ObjectValueNode extends SnapshotRecord {
    public Object value;

    public ObjectValueNode(long j, Object value) {
        super(j);
        this.value = value;
    }

    @Override
    public final SnapshotRecord create(long j) {
        return new ObjectValueNode(SnapshotKt.currentSnapshot().getId(), this.value);
    }

    @Override
    public final void assign(SnapshotRecord record) {
        this.value = ((ObjectValueNode) record).value;
    }
}
