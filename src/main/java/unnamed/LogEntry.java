/*
 * A LogFileInfo for one session file, the element type LogSource.list returns.
 */
package unnamed;

import java.io.File;

public final class LogEntry extends LogFileInfo {
    public LogEntry(File file) {
        super(file);
    }
}
