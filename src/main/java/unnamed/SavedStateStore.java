package unnamed;

import android.os.Bundle;

/** The saved state of one owner: restored once from the owner's bundle, then read by key. */
public final class SavedStateStore {
    final SavedStateHolder owner;
    final String key;
    Bundle restored;
    boolean done;

    public SavedStateStore(SavedStateHolder owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /** Restores the state (once). */
    public void G() {
        if (!done) {
            done = true;
            restored = owner.consumeRestoredState(key);
        }
    }

    public Bundle get(String name) {
        return restored != null ? restored.getBundle(name) : null;
    }
}
