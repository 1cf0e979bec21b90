package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A lifecycle entry: its current state c, and observers told of each new state. */
public final class SavedStateOwnerEntry {
    public LifecycleState c = LifecycleState.INITIALIZED;
    private final ArrayList<Function1<Object, Object>> observers = new ArrayList<>();

    /** Adds an observer (invoke(LifecycleState)). */
    public void a(Object observer) {
        observers.add((Function1<Object, Object>) observer);
    }

    public void moveTo(LifecycleState state) {
        c = state;
        for (Function1<Object, Object> o : new ArrayList<>(observers)) {
            o.invoke(state);
        }
    }
}
