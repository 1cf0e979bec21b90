package unnamed;

/**
 * The snapshot shell: state here is not isolated in snapshots, so there is one global snapshot;
 * read observation is done by StateObject.
 */
public class Snapshot {
    public static final Snapshot GLOBAL = new Snapshot(0L);

    public final long id;

    public Snapshot(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /** The read observer of this snapshot; the global one has none. */
    public ActionFunction e() {
        return null;
    }
}
