package unnamed;

/** The current snapshot (there is one, global). */
public final class SnapshotKt {
    public static Snapshot currentSnapshot() {
        return Snapshot.GLOBAL;
    }
}
