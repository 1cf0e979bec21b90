/*
 * Reads a ZIP file's bytes as little-endian values by pulling 8192-byte chunks from an InputStream
 * into a SegmentBuffer only when needed. Each typed read first calls require, which loops on fill
 * until enough bytes are buffered, then consumes them from the buffer. skip instead drains what is
 * buffered and refills as it goes, so it never needs the whole count in memory. The stream ending
 * early throws EOFException, and an IOException from the stream is passed through
 * DataBuffer.sneaky and thrown.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** A buffered little-endian reader over a ZIP file's bytes; reads pull from the stream into {@link #buffer}. */
public final class ZipSource implements java.io.Closeable {
    public final SegmentBuffer buffer = new SegmentBuffer();
    private final InputStream in;
    private final byte[] chunk = new byte[8192];

    public ZipSource(InputStream in) {
        this.in = in;
    }

    private boolean fill() {
        try {
            int n = in.read(chunk);
            // A read of zero or -1 counts as end of data; with a non-empty chunk array the stream
            // returns 0 only at its end.
            if (n <= 0) {
                return false;
            }
            buffer.write(chunk, 0, n);
            return true;
        } catch (IOException e) {
            throw DataBuffer.<RuntimeException>sneaky(e);
        }
    }

    /** Ensures at least count bytes are buffered, else throws EOFException. */
    public void require(long count) {
        while (buffer.size < count) {
            if (!fill()) {
                throw DataBuffer.<RuntimeException>sneaky(new EOFException());
            }
        }
    }

    public byte readByte() {
        require(1L);
        return buffer.readByte();
    }

    public short readShortLe() {
        require(2L);
        return buffer.readShortLe();
    }

    public int readIntLe() {
        require(4L);
        return buffer.readIntLe();
    }

    public long readLongLe() {
        require(8L);
        return buffer.readLongLe();
    }

    /** Reads count bytes as UTF-8 text. */
    public String readText(long count) {
        require(count);
        return buffer.readUtf8(count);
    }

    public void skip(long count) {
        while (count > 0L) {
            if (buffer.exhausted() && !fill()) {
                throw DataBuffer.<RuntimeException>sneaky(new EOFException());
            }
            // Skips at most what is buffered. For example, count 10000 with 8192 buffered skips
            // 8192, then loops to refill for the remaining 1808.
            long n = Math.min(count, buffer.size);
            buffer.skip(n);
            count -= n;
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
