package unnamed;

import java.io.File;

/** A recorded log file: name, size in bytes and last change (ms). */
public class LogFileInfo extends DataRecord {
    public final String name;
    public final long size;
    public final long modified;
    public final File file;

    public LogFileInfo(File file) {
        this.file = file;
        this.name = file.getName();
        this.size = file.length();
        this.modified = file.lastModified();
    }

    @Override
    protected final Object[] values() {
        return new Object[]{file, size, modified};
    }
}
