package unnamed;

import java.io.File;

/**
 * A logging session's file: when it started, how many records and bytes it has, and why it was
 * closed (null while it records).
 */
public class BandService {
    public final File file;
    public final long startedAt;
    public volatile int records;
    public volatile long bytes;
    public volatile String closeReason;

    public BandService(File file, long startedAt, int records, long bytes, String closeReason) {
        this.file = file;
        this.startedAt = startedAt;
        this.records = records;
        this.bytes = bytes;
        this.closeReason = closeReason;
    }

    /** True while the session records. */
    public final boolean isActive() {
        return closeReason == null;
    }
}
