package unnamed;

import java.util.ArrayList;

/** One entry of a ZIP central directory; a directory entry also lists its children's paths. */
public final class ZipEntryInfo {
    public final VirtualPath path;
    public final boolean isDirectory;
    public final String comment;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final Long lastModifiedAtMillis;
    public final long offset;
    public final ArrayList children = new ArrayList();

    public ZipEntryInfo(VirtualPath path, boolean isDirectory, String comment, long compressedSize, long size,
            int compressionMethod, Long lastModifiedAtMillis, long offset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.offset = offset;
    }

    /** A directory with no stored entry of its own. */
    public ZipEntryInfo(VirtualPath path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }
}
