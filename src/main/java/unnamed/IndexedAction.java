package unnamed;

/** Disposal of a DisposableEffect (kind 5: a list item leaves, its recorded pointer position is dropped). */
public final class IndexedAction implements Disposable {
    private final int kind;
    private final ScrollTracker owner;
    private final String key;

    public IndexedAction(int kind, ScrollTracker owner, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void dispose() {
        owner.positions.remove(key);
        if (key.equals(owner.activeKey)) {
            owner.activeKey = null;
            owner.targetOffset = null;
        }
    }
}
