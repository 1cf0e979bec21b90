package unnamed;

/**
 * The live cell status of the SIM being watched: {@code status} holds its latest CellularStatus
 * (null until the first poll). The refresh effect is keyed on it, so each new status schedules the
 * next poll.
 */
public final class SimInfoMonitor {
    public final MutableBoolState status = new MutableValue(null);
}
