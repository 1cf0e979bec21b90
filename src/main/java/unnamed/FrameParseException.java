package unnamed;

/** A QMI response frame that cannot be parsed. */
public final class FrameParseException extends Exception {
    public FrameParseException(String message) {
        super(message);
    }
}
