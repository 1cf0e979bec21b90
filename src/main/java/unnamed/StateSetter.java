package unnamed;

/** Writes its argument into a state (kind 5: the provided scroll config's holder; kind 14: chart selection). */
public final class StateSetter implements Action {
    public final int kind;
    private final MutableValue state;

    public StateSetter(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return UnitType.a;
    }
}
