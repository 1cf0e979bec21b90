package unnamed;

/** Pointer change helpers. */
public final class PointerSnapshotShortcuts {
    private PointerSnapshotShortcuts() {
    }

    /** The change's movement; zero once consumed unless ignoreConsumed. */
    public static long H(PointerChange change, boolean ignoreConsumed) {
        return !ignoreConsumed && change.isConsumed() ? 0L : change.positionChange();
    }

    /** The current snapshot. */
    public static Snapshot u() {
        return Snapshot.GLOBAL;
    }

    /** Turns read recording off on this thread (for reads without observation); returns the snapshot. */
    public static Snapshot D(Snapshot snapshot) {
        StateObject.pushReader(null);
        return snapshot;
    }

    /** Turns read recording back on after {@link #D}. */
    public static void K(Snapshot snapshot, Snapshot previous, Object observer) {
        StateObject.popReader();
    }

    /** The root coordinates of a node, which give bounds in root pixels. */
    public static SemanticsTreeNode.RootBounds p(Object coordinator) {
        return new SemanticsTreeNode.RootBounds();
    }
}
