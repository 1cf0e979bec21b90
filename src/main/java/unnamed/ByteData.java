/*
 * Wraps a byte array as a byte string with search, UTF-8 decoding, unsigned lexicographic ordering
 * and content-based equality. The array is not copied on construction or by bytes, so the value
 * stays unchanged only while no holder of the array writes to it.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable byte string. */
public class ByteData implements ByteSequence, Comparable<ByteData> {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    private final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public byte byteAt(int index) {
        return data[index];
    }

    /** The backing bytes; callers must not change them. */
    public byte[] bytes() {
        return data;
    }

    /** The first index at or after fromIndex where other starts, or -1. */
    public int indexOfBytes(int fromIndex, byte[] other) {
        // Last start where other still fits; if other is longer than data this is negative, the
        // loop never runs and -1 results. An empty other matches at max(fromIndex, 0) when that is
        // at most data.length.
        int last = data.length - other.length;
        for (int i = Math.max(fromIndex, 0); i <= last; i++) {
            if (rangeEquals(i, other)) {
                return i;
            }
        }
        return -1;
    }

    private boolean rangeEquals(int offset, byte[] other) {
        for (int j = 0; j < other.length; j++) {
            if (data[offset + j] != other[j]) {
                return false;
            }
        }
        return true;
    }

    public static int indexOf(ByteData haystack, ByteData needle) {
        return haystack.indexOfBytes(0, needle.data);
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public int compareTo(ByteData other) {
        int n = Math.min(data.length, other.data.length);
        for (int i = 0; i < n; i++) {
            // Bytes compare unsigned, so 0x80 sorts after 0x7f even though Java bytes are signed.
            int a = data[i] & 0xff;
            int b = other.data[i] & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        // With a common prefix the shorter string sorts first, e.g. {1,2} before {1,2,0}.
        return Integer.compare(data.length, other.data.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteData && Arrays.equals(((ByteData) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return utf8();
    }
}
