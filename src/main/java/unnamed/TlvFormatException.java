package unnamed;

/** The exception the TLV decoders throw: a short read, trailing bytes or a bad value. */
public final class TlvFormatException extends TlvException {
    public TlvFormatException(String message) {
        super(message);
    }
}
