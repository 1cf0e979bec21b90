package unnamed;

/** A read-only observable value (State). */
public interface ReadableState {
    Object getValue();
}
