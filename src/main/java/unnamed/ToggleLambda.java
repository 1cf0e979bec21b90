package unnamed;

/** Sets the chart legend's expanded state (kind 2) and tells the listener held in {@code listener}, if any. */
public final class ToggleLambda implements Callback1 {
    public final int kind;
    private final MutableValue expanded;
    private final MutableValue listener;

    public ToggleLambda(int kind, MutableValue expanded, MutableValue listener) {
        this.kind = kind;
        this.expanded = expanded;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object value) {
        expanded.setValue(value);
        Object current = listener.getValue();
        if (current instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) current).invoke(value);
        }
        return UnitType.a;
    }
}
