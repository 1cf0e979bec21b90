/*
 * A lifecycle-state callback that runs store.G() the first time it sees STARTED or a later state.
 * The done flag stops any later call from running it again, including calls after the state drops
 * below STARTED.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Waits for entry to reach STARTED, then runs the store's restore once. */
public final class RestoreObserver implements Function1<Object, Object> {
    public final int kind;
    public final SavedStateOwnerEntry entry;
    public final SavedStateStore store;
    private boolean done;

    public RestoreObserver(int kind, SavedStateOwnerEntry entry, SavedStateStore store) {
        this.kind = kind;
        this.entry = entry;
        this.store = store;
    }

    @Override
    public Object invoke(Object state) {
        if (!done && ((LifecycleState) state).compareTo(LifecycleState.STARTED) >= 0) {
            done = true;
            store.G();
        }
        return UnitValue.INSTANCE;
    }
}
