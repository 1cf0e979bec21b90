package unnamed;

/** Clears a state (kind 7: Cancel in the log row's delete question). */
public final class ClearStateAction implements yd0 {
    public final int kind;
    public final j51 state;

    public ClearStateAction(int kind, j51 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object a() {
        state.setValue(null);
        return UnitValue.INSTANCE;
    }
}
