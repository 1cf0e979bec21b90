package unnamed;

import kotlin.jvm.functions.Function1;

/** A lifecycle owner: its state, and observers told every new state (invoke(LifecycleState)). */
public interface ScopeOwner {
    LifecycleState getCurrentState();

    void addObserver(Function1<Object, Object> observer);

    void removeObserver(Function1<Object, Object> observer);
}
