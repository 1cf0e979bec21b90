package unnamed;

/** Snapshot.withoutReadObservation: currentSnapshot, makeCurrent, restoreCurrent. */
public final class SampleFilterKt {
    public static Snapshot currentSnapshot() {
        return Snapshot.GLOBAL;
    }

    /** Turns read recording off on this thread until restoreCurrent. */
    public static Snapshot makeCurrent(Snapshot previous) {
        StateObject.pushReader(null);
        return Snapshot.GLOBAL;
    }

    public static void restoreCurrent(Snapshot previous, Snapshot current, ActionFunction readObserver) {
        StateObject.popReader();
    }
}
