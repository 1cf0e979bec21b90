package unnamed;

/** A text layout result as the text input service is told about it. */
public interface TextLayoutSnapshot {
}
