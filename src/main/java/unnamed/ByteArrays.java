package unnamed;

public final class ByteArrays {
    /** The bytes from {@code from} (inclusive) to {@code to} (exclusive). */
    public static final byte[] CopyOfRange(byte[] array, int from, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return java.util.Arrays.copyOfRange(array, from, to);
    }
}
