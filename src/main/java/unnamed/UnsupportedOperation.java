package unnamed;

/** An operation this object does not support (read-only views). */
public class UnsupportedOperation extends UnsupportedOperationException {
    public UnsupportedOperation() {
        super("Operation is not supported for read-only collection");
    }

    public UnsupportedOperation(String message) {
        super(message);
    }
}
