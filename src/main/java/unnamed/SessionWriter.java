package unnamed;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;

/**
 * Writes the NDJSON lines of the open session. Callers lock on the writer around a session's
 * start; its own methods lock on it too.
 */
public final class SessionWriter {
    public Object session;
    public BufferedWriter output;
    /** Current time in ms. */
    public final Producer clock = new Producer() {
        @Override
        public Object invoke() {
            return System.currentTimeMillis();
        }
    };
    /** The zone the records are stamped in. */
    public final Producer zone = new Producer() {
        @Override
        public Object invoke() {
            return ZoneId.systemDefault();
        }
    };
    /** Where the session files go. */
    public final File directory;

    public SessionWriter(File directory) {
        this.directory = directory;
    }

    /** Appends one line and flushes; false (and the session closed with "write failed") when that fails. */
    public synchronized boolean writeLine(String line) {
        BufferedWriter out = output;
        SessionInfo info = (SessionInfo) session;
        if (out == null || info == null || !info.isOpen()) {
            return false;
        }
        try {
            out.write(line);
            out.write('\n');
            out.flush();
            info.records++;
            info.bytes += line.getBytes(StandardCharsets.UTF_8).length + 1;
            return true;
        } catch (IOException e) {
            Log.w("SessionLogger", "write failed: " + e.getMessage());
            close("write failed");
            return false;
        }
    }

    /** Closes the open session, if any, noting why; returns the closed session. */
    public synchronized SessionInfo close(String reason) {
        SessionInfo info = (SessionInfo) session;
        BufferedWriter out = output;
        output = null;
        session = null;
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Log.w("SessionLogger", "close failed: " + e.getMessage());
            }
        }
        if (info != null && info.isOpen()) {
            info.closeReason = reason;
        }
        return info;
    }
}
