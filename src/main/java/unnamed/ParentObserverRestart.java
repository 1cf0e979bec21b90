package unnamed;

/** Restart lambda of CellInfoUtils.observeParentView: repeats the call. */
public final class ParentObserverRestart implements ne0 {
    private final int changed;

    public ParentObserverRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object g(Object composer, Object flags) {
        CellInfoUtils.observeParentView(ComposeUtils.updateChangedFlags(changed | 1), (Composer) composer);
        return UnitValue.INSTANCE;
    }
}
