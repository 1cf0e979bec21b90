package unnamed;

/**
 * The state of the cell monitor and session logger, as the SIM pages and the log dialog read it
 * (also PlaybackInfo and LoggerState, which every instance is). copy replaces the values whose bit
 * in mask is clear (bit i for the i-th value in declaration order) and keeps the others.
 */
public class PlaybackState extends DataRecord {
    /** SIM slot being polled (also activeSlot). */
    public final int simSlot;
    /** Its last polled status. */
    public final CellularStatus status;
    /** Message shown for it (the poll state). */
    public final String message;
    /** Last poll failure, cleared by a good poll. */
    public final String failure;
    /** Diag data wanted. */
    public final boolean diagEnabled;
    /** Polling runs. */
    public final boolean isActive;
    /** Last status and message per slot (SlotEntry by slot number). */
    public final java.util.Map slotEntries;
    /** Raw data goes into the log. */
    public final boolean rawEnabled;
    /** Throughput samples per slot (list of ThroughputSample by slot number). */
    public final java.util.Map history;
    /** GPS wanted for the session. */
    public final boolean gpsWanted;
    /** Operator name of the last poll. */
    public final String operator;
    /** Throughput of the last poll. */
    public final ThroughputStats throughput;
    /** Last location fix written. */
    public final GpsFix fix;
    /** Open session, null when none. */
    public final SessionInfo session;
    /** Location updates run. */
    public final boolean locationActive;
    /** Last log error. */
    public final String error;
    public final int activeSlot;

    PlaybackState(int simSlot, CellularStatus status, String message, String failure, boolean diagEnabled, boolean isActive, java.util.Map slotEntries, boolean rawEnabled, java.util.Map history, boolean gpsWanted, String operator, ThroughputStats throughput, GpsFix fix, SessionInfo session, boolean locationActive, String error) {
        this.simSlot = simSlot;
        this.status = status;
        this.message = message;
        this.failure = failure;
        this.diagEnabled = diagEnabled;
        this.isActive = isActive;
        this.slotEntries = slotEntries;
        this.rawEnabled = rawEnabled;
        this.history = history;
        this.gpsWanted = gpsWanted;
        this.operator = operator;
        this.throughput = throughput;
        this.fix = fix;
        this.session = session;
        this.locationActive = locationActive;
        this.error = error;
        this.activeSlot = simSlot;
    }

    public static PlaybackState copy(PlaybackState src, int simSlot, CellularStatus status, String message, String failure, boolean diagEnabled, boolean isActive, java.util.Map slotEntries, boolean rawEnabled, java.util.Map history, boolean gpsWanted, String operator, ThroughputStats throughput, GpsFix fix, SessionInfo session, boolean locationActive, String error, int mask) {
        return new LoggerState(
                (mask & 1) != 0 ? src.simSlot : simSlot,
                (mask & 2) != 0 ? src.status : status,
                (mask & 4) != 0 ? src.message : message,
                (mask & 8) != 0 ? src.failure : failure,
                (mask & 16) != 0 ? src.diagEnabled : diagEnabled,
                (mask & 32) != 0 ? src.isActive : isActive,
                (mask & 64) != 0 ? src.slotEntries : slotEntries,
                (mask & 128) != 0 ? src.rawEnabled : rawEnabled,
                (mask & 256) != 0 ? src.history : history,
                (mask & 512) != 0 ? src.gpsWanted : gpsWanted,
                (mask & 1024) != 0 ? src.operator : operator,
                (mask & 2048) != 0 ? src.throughput : throughput,
                (mask & 4096) != 0 ? src.fix : fix,
                (mask & 8192) != 0 ? src.session : session,
                (mask & 16384) != 0 ? src.locationActive : locationActive,
                (mask & 32768) != 0 ? src.error : error);
    }

    @Override
    protected final Object[] values() {
        return new Object[]{simSlot, status, message, failure, diagEnabled, isActive, slotEntries, rawEnabled, history, gpsWanted, operator, throughput, fix, session, locationActive, error};
    }
}
