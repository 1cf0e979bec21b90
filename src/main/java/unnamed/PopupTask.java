package unnamed;

/** Kind 5: the host's long-running task; marks the host disposed when it ends. */
public final class PopupTask implements PairFunction {
    final PopupHost host;
    final Object completion;
    final int kind;

    public PopupTask(PopupHost host, Object completion, int kind) {
        this.host = host;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
