package unnamed;

/** Read access to an immutable run of bytes. */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
