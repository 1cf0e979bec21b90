package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A little-endian cursor over one TLV value (new TlvReader(bytes)), and a view of a whole QMI
 * response (new TlvBuffer(frame)): findValue gives the value of a TLV type, isValid whether the
 * response reports success. A reader made from bytes finds the TLVs those bytes hold. Short reads
 * and leftover bytes throw TlvFormatException.
 */
public class TlvReader {
    public final byte[] data;
    public int position;
    private final int result;
    private Map<Integer, byte[]> tlvs;

    public TlvReader(byte[] data) {
        this.data = data;
        this.result = 0;
    }

    protected TlvReader(int result, Map<Integer, byte[]> tlvs) {
        this.data = new byte[0];
        this.result = result;
        this.tlvs = tlvs;
    }

    public final int remaining() {
        return data.length - position;
    }

    public final void require(int count) throws TlvFormatException {
        if (count < 0 || remaining() < count) {
            throw new TlvFormatException("need " + count + " bytes at " + position + ", have " + remaining());
        }
    }

    public final int readU8() throws TlvFormatException {
        require(1);
        return data[position++] & 0xff;
    }

    public final int readU16() throws TlvFormatException {
        require(2);
        int value = (data[position] & 0xff) | (data[position + 1] & 0xff) << 8;
        position += 2;
        return value;
    }

    public final long readU32() throws TlvFormatException {
        require(4);
        long value = 0;
        for (int i = 3; i >= 0; i--) {
            value = value << 8 | (data[position + i] & 0xff);
        }
        position += 4;
        return value;
    }

    public final long readLong() throws TlvFormatException {
        require(8);
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = value << 8 | (data[position + i] & 0xff);
        }
        position += 8;
        return value;
    }

    public final byte[] readBytes(int count) throws TlvFormatException {
        require(count);
        byte[] bytes = new byte[count];
        System.arraycopy(data, position, bytes, 0, count);
        position += count;
        return bytes;
    }

    public final void skip(int count) throws TlvFormatException {
        require(count);
        position += count;
    }

    /** Ends a value: bytes left over mean the layout was not the expected one. */
    public final void finish() throws TlvFormatException {
        if (position != data.length) {
            throw new TlvFormatException(remaining() + " trailing bytes");
        }
    }

    /** The value of the TLV of this type, or null when there is none. */
    public final byte[] findValue(int type) throws TlvFormatException {
        return tlvs().get(type);
    }

    public final byte[] tagValue(int type) throws TlvFormatException {
        return findValue(type);
    }

    /** True when the response's result code is 0 (success). */
    public final boolean isValid() {
        return result == 0;
    }

    private Map<Integer, byte[]> tlvs() throws TlvFormatException {
        if (tlvs == null) {
            Map<Integer, byte[]> parsed = new LinkedHashMap<>();
            int at = 0;
            while (at < data.length) {
                if (at + 3 > data.length) {
                    throw new TlvFormatException("truncated TLV header at " + at);
                }
                int type = data[at] & 0xff;
                int length = (data[at + 1] & 0xff) | (data[at + 2] & 0xff) << 8;
                if (at + 3 + length > data.length) {
                    throw new TlvFormatException("TLV " + type + " overruns its value");
                }
                byte[] value = new byte[length];
                System.arraycopy(data, at + 3, value, 0, length);
                parsed.put(type, value);
                at += 3 + length;
            }
            tlvs = parsed;
        }
        return tlvs;
    }
}
