package unnamed;

/** A state record with b (create) and a (assign). */
public abstract class e42 extends ValueRecord {
    protected e42(long snapshotId) {
        super(snapshotId);
    }

    public abstract void a(e42 other);

    public abstract e42 b(long snapshotId);
}
