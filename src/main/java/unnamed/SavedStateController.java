package unnamed;

/** Links a saved-state handle to its store and lifecycle once (g: already linked). */
public final class SavedStateController {
    public boolean g;
    public SavedStateStore store;
    public SavedStateOwnerEntry entry;

    public void f(SavedStateStore store, SavedStateOwnerEntry entry) {
        if (g) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        g = true;
        this.store = store;
        this.entry = entry;
    }
}
