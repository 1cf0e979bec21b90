package unnamed;

/** Receiver scope of a content lambda. */
public interface ContentScope {
}
