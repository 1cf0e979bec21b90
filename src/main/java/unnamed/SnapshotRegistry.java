package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** The live snapshots, their lock and the global snapshot. */
public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static final RootSnapshot globalSnapshot = new RootSnapshot(Snapshot.GLOBAL.getId());
    static final ArrayList<StateSnapshot> active = new ArrayList<>();

    /** Both observers, one after the other; the one given when the other is null or merge is false. */
    public static ActionFunction mergeReadObservers(ActionFunction first, ActionFunction second, boolean merge) {
        if (!merge || second == null || first == second) return first != null ? first : second;
        if (first == null) return second;
        return new ActionFunction() {
            @Override
            public Object invoke(Object state) {
                ((Function1) first).invoke(state);
                return ((Function1) second).invoke(state);
            }
        };
    }
}
