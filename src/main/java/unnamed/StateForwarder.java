/*
 * Reads the held state on every call, so it runs whichever callback is stored at that moment. A
 * Function0 is called without the argument and a Function1 receives it. Any other value is
 * ignored, and UnitType.a is returned.
 */
package unnamed;

/** Calls the callback currently held in a state (kind 26: the popup's latest onDismiss). */
public final class StateForwarder implements Action {
    public final int kind;
    private final MutableValue callback;

    public StateForwarder(int kind, MutableValue callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        Object current = callback.getValue();
        if (current instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) current).invoke();
        } else if (current instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) current).invoke(arg);
        }
        return UnitType.a;
    }
}
