/*
 * Keeps the live bytes in data[head, head+size): writes append after that range and reads advance
 * head, so reads copy nothing. ensure() compacts or grows the array only when a write would run
 * past its end. A read asking for more than size bytes throws EOFException through require,
 * although that is a checked exception.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/** A growable FIFO byte buffer: bytes are written at the end and read from the front. */
public class DataBuffer {
    private byte[] data = new byte[64];
    private int head;
    public long size;

    private void ensure(int extra) {
        int count = (int) size;
        if (head + count + extra <= data.length) {
            return;
        }
        // If live plus new bytes fit the current array, they slide to index 0 in place, and
        // arraycopy handles the overlap; otherwise the array doubles or grows to the exact need.
        // Example: length 64, head 40, size 20, extra 10 gives 30 ≤ 64, so the 20 bytes move to 0.
        byte[] target = count + extra <= data.length ? data : new byte[Math.max(data.length * 2, count + extra)];
        System.arraycopy(data, head, target, 0, count);
        data = target;
        head = 0;
    }

    public void write(byte[] source, int offset, int count) {
        ensure(count);
        System.arraycopy(source, offset, data, head + (int) size, count);
        size += count;
    }

    public void write(ByteData bytes) {
        write(bytes.bytes(), 0, bytes.size());
    }

    /** Moves count bytes from the front of source to the end of this buffer. */
    public void writeFrom(DataBuffer source, long count) {
        write(source.readByteArray(count));
    }

    private void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    public boolean exhausted() {
        return size == 0L;
    }

    private void require(long count) {
        if (size < count) {
            // sneaky lets the checked EOFException escape methods that declare no throws.
            throw DataBuffer.<RuntimeException>sneaky(new EOFException());
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public byte byteAt(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        // index counts from head, not from the array start.
        return data[head + (int) index];
    }

    public boolean startsWith(ByteData prefix) {
        if (prefix.size() > size) {
            return false;
        }
        for (int i = 0; i < prefix.size(); i++) {
            if (data[head + i] != prefix.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The index of the first byte that is any of targets, or -1. */
    public long indexOfAny(ByteData targets) {
        // Linear scan costing size times targets.size() comparisons.
        for (int i = 0; i < size; i++) {
            byte b = data[head + i];
            for (int j = 0; j < targets.size(); j++) {
                if (b == targets.byteAt(j)) {
                    return i;
                }
            }
        }
        return -1L;
    }

    public byte readByte() {
        require(1);
        byte b = data[head++];
        size--;
        return b;
    }

    public byte[] readByteArray(long count) {
        require(count);
        byte[] out = new byte[(int) count];
        System.arraycopy(data, head, out, 0, out.length);
        skip(count);
        return out;
    }

    public ByteData readBytes(long count) {
        return new ByteData(readByteArray(count));
    }

    public short readShortLe() {
        require(2);
        // Little-endian: the byte at head is the low byte, so 0x34,0x12 gives 0x1234.
        int value = (data[head] & 0xff) | (data[head + 1] & 0xff) << 8;
        skip(2);
        return (short) value;
    }

    public int readIntLe() {
        require(4);
        int value = (data[head] & 0xff) | (data[head + 1] & 0xff) << 8 | (data[head + 2] & 0xff) << 16
                | (data[head + 3] & 0xff) << 24;
        skip(4);
        return value;
    }

    public long readLongLe() {
        // The low word comes first, and each word is masked so its sign does not spread into the
        // high half.
        long low = readIntLe() & 0xffffffffL;
        long high = readIntLe() & 0xffffffffL;
        return high << 32 | low;
    }

    public String readUtf8(long count) {
        return new String(readByteArray(count), StandardCharsets.UTF_8);
    }

    public void skip(long count) {
        require(count);
        head += (int) count;
        size -= count;
        // Resetting head on empty lets later writes start at index 0 without a copy.
        if (size == 0L) {
            head = 0;
        }
    }
}
