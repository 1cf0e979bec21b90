package unnamed;

import java.io.File;

public final class LogEntry extends hx1 {
    public LogEntry(File file) {
        super(file);
    }
}
