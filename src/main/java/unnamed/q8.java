package unnamed;

/** A log row's Delete (kind 20): asks for confirmation by marking the entry as the one to delete. */
public final class q8 implements yd0 {
    public final int kind;
    public final hx1 entry;
    public final j51 pendingDelete;

    public q8(int kind, hx1 entry, j51 pendingDelete) {
        this.kind = kind;
        this.entry = entry;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public Object a() {
        pendingDelete.setValue(entry.a);
        return UnitValue.INSTANCE;
    }
}
