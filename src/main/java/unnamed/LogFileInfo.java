package unnamed;

import java.io.File;

/** A recorded log file: name (a), size in bytes (b) and last change (ms). */
public class LogFileInfo extends DataRecord {
    public final String a;
    public final long b;
    public final String name;
    public final long size;
    public final long modified;
    public final File file;

    public LogFileInfo(File file) {
        this.file = file;
        this.a = file.getName();
        this.b = file.length();
        this.name = a;
        this.size = b;
        this.modified = file.lastModified();
    }

    @Override
    protected final Object[] values() {
        return new Object[]{file, b, modified};
    }
}
