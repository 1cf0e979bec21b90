/*
 * Implements a state snapshot that can be read but never written, tied to a parent snapshot for
 * its whole life. The constructor activates the parent and dispose deactivates it at most once.
 * Nested snapshots reuse the same parent, id and invalid value, with combined read observers.
 * Writes throw, and so do attempts to activate or deactivate this snapshot itself.
 */
package unnamed;

public final class ReadOnlyStateSnapshot extends StateSnapshot {
    public final StateSnapshot parent;
    public final ActionFunction readObserver;

    public ReadOnlyStateSnapshot(long id, SnapshotIds snapshotIds, ActionFunction readObserver, StateSnapshot parent) {
        super(id, snapshotIds);
        this.readObserver = readObserver;
        this.parent = parent;
        // Paired with the single parent.deactivate in dispose, so every instance, nested ones
        // included, must be disposed to balance it.
        parent.activate();
    }

    @Override // unnamed.StateSnapshot
    public final ActionFunction getReadObserver() {
        return this.readObserver;
    }

    @Override // unnamed.StateSnapshot
    public final boolean isReadOnly() {
        return true;
    }

    @Override // unnamed.StateSnapshot
    public final ActionFunction getWriteObserver() {
        return null;
    }

    @Override // unnamed.StateSnapshot
    public final void activate() {
        // Checks.fail runs first, and if it returns, throw null raises a NullPointerException.
        // This method therefore never completes normally.
        Checks.fail();
        throw null;
    }

    @Override // unnamed.StateSnapshot
    public final void deactivate() {
        Checks.fail();
        throw null;
    }

    @Override // unnamed.StateSnapshot
    public final void dispose() {
        StateSnapshot snapshot = this.parent;
        // A second dispose returns here, so the parent is deactivated at most once per instance.
        if (this.disposed) {
            return;
        }
        if (this.id != snapshot.getId()) {
            // A mismatched id is reported, but disposal still continues.
            reportIdMismatch();
        }
        snapshot.deactivate();
        this.disposed = true;
        synchronized (SnapshotRegistry.lock) {
            removeActive();
        }
    }

    @Override // unnamed.StateSnapshot
    public final void notifyDisposed() {
    }

    @Override // unnamed.StateSnapshot
    public final StateSnapshot takeNestedSnapshot(ActionFunction actionFunction) {
        // The new snapshot takes this.parent, not this, as its parent. Its constructor therefore
        // activates the parent again instead of calling the throwing activate above.
        return new ReadOnlyStateSnapshot(this.id, this.invalid, SnapshotRegistry.mergeReadObservers(actionFunction, this.readObserver, true), this.parent);
    }

    @Override // unnamed.StateSnapshot
    public final void writeRecord(ValueRecord valueRecord) {
        RootSnapshot root = SnapshotRegistry.globalSnapshot;
        // Every write is rejected, whatever the record holds.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }
}
