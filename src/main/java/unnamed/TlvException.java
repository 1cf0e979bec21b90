package unnamed;

/** A TLV value that does not decode; thrown as {@link TlvFormatException}. */
public class TlvException extends Exception {
    public TlvException(String message) {
        super(message);
    }
}
