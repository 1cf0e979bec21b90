package unnamed;

/** State of an LTE secondary cell. */
public enum CarrierState implements ScellState {
    DECONFIGURED,
    CONFIGURED,
    ACTIVATED,
    UNKNOWN;

    /** The QMI code: 0, 1, 2, or -1 for UNKNOWN. */
    public final int intValue() {
        return this == UNKNOWN ? -1 : ordinal();
    }
}
