package unnamed;

/**
 * A snapshot with an id, the ids it must not see (invalid) and its observers. Only the read-only
 * kind exists here (ReadOnlyStateSnapshot); state itself is not versioned (see Snapshot).
 */
public abstract class StateSnapshot extends Snapshot {
    public final SnapshotIds invalid;
    public boolean disposed;
    private int activeCount;

    protected StateSnapshot(long id, SnapshotIds invalid) {
        super(id);
        this.invalid = invalid;
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.active.add(this);
        }
    }

    public abstract ActionFunction getReadObserver();

    public abstract ActionFunction getWriteObserver();

    public abstract boolean isReadOnly();

    public abstract void dispose();

    public abstract void notifyDisposed();

    public abstract StateSnapshot takeNestedSnapshot(ActionFunction readObserver);

    public abstract void writeRecord(ValueRecord record);

    @Override
    public ActionFunction e() {
        return getReadObserver();
    }

    public void activate() {
        activeCount++;
    }

    public void deactivate() {
        activeCount--;
    }

    /** Drops this snapshot from the registry; the caller holds SnapshotRegistry.lock. */
    public void removeActive() {
        SnapshotRegistry.active.remove(this);
    }

    public void reportIdMismatch() {
        throw new IllegalStateException("Snapshot id mismatch: " + id);
    }
}
