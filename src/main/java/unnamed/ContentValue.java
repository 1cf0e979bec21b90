package unnamed;

/** The value a ContentState holds for its content. */
public interface ContentValue {
}
