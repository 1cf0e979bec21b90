package unnamed;

import java.io.File;

/** A file system path held as bytes; PathUtil resolves and normalises it. */
public final class FsPath implements Comparable<FsPath> {
    public static final String SEPARATOR = File.separator;

    public final ByteData bytes;

    public FsPath(ByteData bytes) {
        this.bytes = bytes;
    }

    /** The drive letter of a Windows path such as "C:x" or "C:\x", else null. */
    public Character volumeLetter() {
        if (bytes.size() < 2 || bytes.byteAt(1) != ':') {
            return null;
        }
        char c = (char) bytes.byteAt(0);
        return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') ? c : null;
    }

    @Override
    public int compareTo(FsPath other) {
        return bytes.compareTo(other.bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FsPath && ((FsPath) o).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
