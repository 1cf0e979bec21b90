package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.time.ZoneId;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Records drive-test sessions: a session file in the log directory gets a header record when it
 * starts (CellLockController kind 1) and one round record per poll (logRound), until stop closes
 * it. While a session records, the app's foreground service runs with the logging notification.
 */
public final class SessionLogger {
    public final Context context;
    /** Also the SIM pages' state (PlaybackState). */
    public final MutableStateFlow mutableState = new MutableStateFlow(LoggerState.initial());
    public final StateFlow state = mutableState;
    public final SessionWriter writer;
    public final LogSource logs;
    public final LocationSource locationSource;
    public final RoundCounter counter = new RoundCounter();
    public volatile boolean rawEnabled;
    /** Keep the service running, without the logging notification, when a session stops. */
    public volatile boolean replayEnabled;

    public SessionLogger(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.writer = new SessionWriter(logDirectory(this.context));
        this.logs = new LogSource(writer.directory);
        this.locationSource = new LocationSource(this.context);
    }

    /** The log directory: "logs" under the app's external files, or its internal files when there are none. */
    public static File logDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), "logs");
    }

    public final LoggerState current() {
        return (LoggerState) mutableState.getValue();
    }

    /** The open session, or null. */
    public final SessionInfo session() {
        SessionInfo info = (SessionInfo) writer.session;
        return info != null && info.isOpen() ? info : null;
    }

    /** Called once a session has started: runs the service with the logging notification. */
    public final void onSessionStarted() {
        startService(true, current().locationActive);
    }

    /** Sets the polled SIM and whether diag data is wanted, as the next session's header states them. */
    public final void configure(int simSlot, boolean diagEnabled) {
        while (true) {
            LoggerState value = current();
            if (mutableState.compareAndSet(value, LoggerState.copy(value, simSlot, null, null, null, diagEnabled,
                    false, null, false, null, false, null, null, null, null, false, null, ~(1 | 16) & 0xffff))) {
                return;
            }
        }
    }

    /** Sets whether the cell monitor polls. */
    public final void setActive(boolean active) {
        while (true) {
            LoggerState value = current();
            if (mutableState.compareAndSet(value, LoggerState.copy(value, 0, null, null, null, false, active, null,
                    false, null, false, null, null, null, null, false, null, ~32 & 0xffff))) {
                return;
            }
        }
    }

    /**
     * Takes one poll of a SIM: it becomes the slot's status and throughput history, and when a
     * session records, its round record is written: the elapsed time since the session started,
     * the operator, the GPS fix when location runs, the throughput, the status, and the raw reply
     * when raw logging is on. Returns whether a record was written.
     */
    public final boolean recordPoll(int slot, CellularStatus status, String operator, ThroughputStats throughput,
            String raw, java.util.List samples) {
        String error = null;
        boolean written = false;
        GpsFix fix = null;
        long now;
        synchronized (writer) {
            SessionInfo info = session();
            now = ((Number) writer.clock.produce()).longValue();
            if (info != null) {
                fix = locationSource.currentFix(now);
                try {
                    String line = CellReportJson.roundRecord(now, (ZoneId) writer.zone.produce(), now - info.startedAt,
                            operator, fix, status, throughput, rawEnabled ? raw : null);
                    written = writer.writeLine(line);
                    if (!written) {
                        error = "write failed";
                    }
                } catch (org.json.JSONException e) {
                    error = e.getMessage();
                    Log.w("SessionLogger", "round not written: " + error);
                }
            }
        }
        if (written) {
            synchronized (counter) {
                counter.last = now;
                counter.count++;
            }
        }
        while (true) {
            LoggerState value = current();
            java.util.Map entries = new java.util.LinkedHashMap(value.slotEntries);
            entries.put(slot, new SlotEntry(status, null));
            java.util.Map history = new java.util.LinkedHashMap(value.history);
            history.put(slot, samples);
            // status, message, failure, entries, history, operator and throughput always; the
            // fix when a round was written, the error when writing failed.
            int keep = ~(2 | 4 | 8 | 64 | 256 | 1024 | 2048) & 0xffff;
            if (written) {
                keep &= ~4096;
            }
            if (error != null) {
                keep &= ~32768;
            }
            if (session() == null) {
                keep &= ~(8192 | 16384);
            }
            boolean sameSlot = value.simSlot == slot;
            LoggerState next = sameSlot
                    ? LoggerState.copy(value, 0, status, null, null, false, false, entries, false, history, false,
                            operator, throughput, fix, null, false, error, keep)
                    : LoggerState.copy(value, 0, null, null, null, false, false, entries, false, history, false, null,
                            null, null, null, false, null, ~(64 | 256) & 0xffff);
            if (mutableState.compareAndSet(value, next)) {
                break;
            }
        }
        return written;
    }

    /** Notes a failed poll of a SIM: its message is shown for it. */
    public final void recordFailure(int slot, String message) {
        while (true) {
            LoggerState value = current();
            java.util.Map entries = new java.util.LinkedHashMap(value.slotEntries);
            SlotEntry previous = (SlotEntry) entries.get(slot);
            entries.put(slot, new SlotEntry(previous != null ? previous.status : null, message));
            LoggerState next = value.simSlot == slot
                    ? LoggerState.copy(value, 0, null, message, message, false, false, entries, false, null, false,
                            null, null, null, null, false, null, ~(4 | 8 | 64) & 0xffff)
                    : LoggerState.copy(value, 0, null, null, null, false, false, entries, false, null, false, null,
                            null, null, null, false, null, ~64 & 0xffff);
            if (mutableState.compareAndSet(value, next)) {
                return;
            }
        }
    }

    /** Closes the open session ("stopped"), stops location updates and the logging notification. */
    public final SessionInfo stop() {
        SessionInfo closed;
        synchronized (writer) {
            closed = writer.close("stopped");
        }
        locationSource.stop();
        while (true) {
            LoggerState value = current();
            if (mutableState.compareAndSet(value, LoggerState.copy(value, 0, null, null, null, false, false, null, false,
                    null, false, null, null, null, null, false, null, ~(8192 | 16384) & 0xffff))) {
                break;
            }
        }
        if (replayEnabled) {
            startService(false, false);
        } else {
            context.stopService(new Intent().setClassName(context, SERVICE));
        }
        return closed;
    }

    private static final String SERVICE = "dev.qcom.bandmenu.ReplayService";

    private void startService(boolean logging, boolean location) {
        Intent intent = new Intent().setClassName(context, SERVICE).putExtra("logging", logging)
                .putExtra("location", location);
        try {
            context.startForegroundService(intent);
        } catch (RuntimeException e) {
            // Starting from the background is refused on recent Android; the session records anyway.
            Log.w("SessionLogger", "service not started: " + e.getMessage());
        }
    }
}
