/*
 * Holds one snapshot record for a state value, plus hit and generation counters. Records are
 * copied under a shared lock and created fresh for a new snapshot id.
 */
package unnamed;

public final class StateRecord2 extends SnapshotRecord {

    public StateValue state;
    public int hits;
    public int generation;

    @Override
    public final void assign(SnapshotRecord other) {
        // Copying under RuntimeSupport.lock keeps the three fields from being read half-updated by
        // another thread using the same lock.
        synchronized (RuntimeSupport.lock) {
            other.getClass();
            this.state = ((StateRecord2)other).state;
            this.hits = ((StateRecord2)other).hits;
            this.generation = ((StateRecord2)other).generation;
        }
    }

    @Override
    public final SnapshotRecord create(long id) {
        // Only state is carried over into the new record; hits and generation start at zero.
        return new StateRecord2(id, state);
    }

    public StateRecord2(long id, StateValue state) {
        super(id);
        this.state = state;
    }
}
