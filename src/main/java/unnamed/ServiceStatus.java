package unnamed;

/** Service status of one radio (QMI NAS: 0 none, 1 limited, 2 available, 3 limited regional, 4 power save). */
public class ServiceStatus extends DataRecord {
    public final int state;
    public final int trueState;

    public ServiceStatus(int state, int trueState) {
        this.state = state;
        this.trueState = trueState;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{state, trueState};
    }
}
