package unnamed;

import kotlin.jvm.functions.Function0;

/** Clears a state (kind 7: Cancel in the log row's delete question). */
public final class ClearStateAction implements Function0<Object> {
    public final int kind;
    public final MutableState state;

    public ClearStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return UnitValue.INSTANCE;
    }
}
