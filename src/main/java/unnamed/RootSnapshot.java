package unnamed;

/** The global snapshot of the registry. */
public final class RootSnapshot extends Snapshot {
    public RootSnapshot(long id) {
        super(id);
    }
}
