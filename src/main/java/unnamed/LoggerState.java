/*
 * A PlaybackInfo subtype that takes the same sixteen constructor values. initial gives the blank
 * state: slot 1, empty maps, every flag false and every other value null. copy hands its values
 * and mask to PlaybackState.copy and casts the result, which throws ClassCastException if that
 * result is not a LoggerState.
 */
package unnamed;

public final class LoggerState extends PlaybackInfo {
    public LoggerState(int simSlot, CellularStatus status, String message, String failure, boolean diagEnabled, boolean isActive, java.util.Map slotEntries, boolean rawEnabled, java.util.Map history, boolean gpsWanted, String operator, ThroughputStats throughput, GpsFix fix, SessionInfo session, boolean locationActive, String error) {
        super(simSlot, status, message, failure, diagEnabled, isActive, slotEntries, rawEnabled, history, gpsWanted, operator, throughput, fix, session, locationActive, error);
    }

    /** Nothing polled or logged yet, SIM 1. */
    public static LoggerState initial() {
        return new LoggerState(1, null, null, null, false, false, java.util.Collections.emptyMap(), false,
                java.util.Collections.emptyMap(), false, null, null, null, null, false, null);
    }

    public static LoggerState copy(PlaybackState src, int simSlot, CellularStatus status, String message, String failure, boolean diagEnabled, boolean isActive, java.util.Map slotEntries, boolean rawEnabled, java.util.Map history, boolean gpsWanted, String operator, ThroughputStats throughput, GpsFix fix, SessionInfo session, boolean locationActive, String error, int mask) {
        return (LoggerState) PlaybackState.copy(src, simSlot, status, message, failure, diagEnabled, isActive, slotEntries, rawEnabled, history, gpsWanted, operator, throughput, fix, session, locationActive, error, mask);
    }
}
