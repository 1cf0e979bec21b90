package unnamed;

/** The receiver of a semantics block: stores properties by key. */
public interface SemanticsReceiver {
    void set(SemanticsPropertyKey key, Object value);
}
